/*
 * A PictureMarkerSymbol built from a JSON node; it passes construction straight to the parent.
 */
package com.melranex.hy.layer;

import com.esri.core.symbol.PictureMarkerSymbol;

import org.codehaus.jackson.JsonNode;

public class MelranexPictureMarkerSymbol extends PictureMarkerSymbol {

    public MelranexPictureMarkerSymbol(JsonNode json) throws Exception {
        super(json);
    }

}
