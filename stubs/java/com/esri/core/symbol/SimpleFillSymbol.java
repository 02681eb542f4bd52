// Stand-in for com.esri.core.symbol.SimpleFillSymbol of the ArcGIS Runtime SDK for Android 10.2. A STYLE
// prints as its Esri JSON name, so it can be put straight into symbol JSON.
package com.esri.core.symbol;

import org.codehaus.jackson.JsonNode;

public class SimpleFillSymbol extends Symbol {
    public enum STYLE {
        SOLID("esriSFSSolid"), NULL("esriSFSNull");

        private final String json;

        STYLE(String json) {
            this.json = json;
        }

        @Override
        public String toString() {
            return json;
        }
    }

    final int color;
    final STYLE style;
    SimpleLineSymbol outline;

    public SimpleFillSymbol(int color) {
        this.color = color;
        this.style = STYLE.SOLID;
    }

    public SimpleFillSymbol(JsonNode json) {
        color = color(json.get("color"), 0);
        String name = json.path("style").asText();
        style = name.equals(STYLE.NULL.json) || name.equals(STYLE.NULL.name()) ? STYLE.NULL : STYLE.SOLID;
        outline = json.has("outline") ? new SimpleLineSymbol(json.get("outline")) : null;
    }

    public void setOutline(SimpleLineSymbol outline) {
        this.outline = outline;
    }
}
