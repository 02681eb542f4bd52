// Stand-in for com.esri.core.symbol.SimpleLineSymbol of the ArcGIS Runtime SDK for Android 10.2.
package com.esri.core.symbol;

import android.graphics.Color;

import org.codehaus.jackson.JsonNode;

/**
 * Equality and hash compare the Esri JSON text built from style, colour and width.
 */
public class SimpleLineSymbol extends Symbol {
    final int color;
    final float width;
    final String style;

    public SimpleLineSymbol(int color, float width) {
        this.color = color;
        this.width = width;
        this.style = "esriSLSSolid";
    }

    public SimpleLineSymbol(JsonNode json) {
        color = color(json.get("color"), Color.BLACK);
        width = (float) json.path("width").asDouble(1);
        style = json.has("style") ? json.get("style").asText() : "esriSLSSolid";
    }

    String toJsonText() {
        return "{\"type\":\"esriSLS\",\"style\":\"" + style + "\",\"color\":" + colorJson(color) + ",\"width\":" + width + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleLineSymbol && ((SimpleLineSymbol) o).toJsonText().equals(toJsonText());
    }

    @Override
    public int hashCode() {
        return toJsonText().hashCode();
    }
}
