// Stand-in for com.esri.core.symbol.PictureFillSymbol of the ArcGIS Runtime SDK for Android 10.2: an area
// filled with the image in Esri JSON's imageData, with an outline.
package com.esri.core.symbol;

import android.graphics.drawable.Drawable;

import org.codehaus.jackson.JsonNode;

public class PictureFillSymbol extends Symbol {
    final Drawable drawable;
    final SimpleLineSymbol outline;

    public PictureFillSymbol(JsonNode json) {
        drawable = PictureMarkerSymbol.image(json);
        outline = json.has("outline") ? new SimpleLineSymbol(json.get("outline")) : null;
    }
}
