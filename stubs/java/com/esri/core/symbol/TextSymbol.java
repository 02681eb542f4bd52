// Stand-in for com.esri.core.symbol.TextSymbol of the ArcGIS Runtime SDK for Android 10.2: a text label
// read from Esri JSON.
package com.esri.core.symbol;

import android.graphics.Color;

import org.codehaus.jackson.JsonNode;

public class TextSymbol extends Symbol {
    final String text;
    final int color;
    final float size;

    public TextSymbol(JsonNode json) {
        text = json.path("text").asText();
        color = color(json.get("color"), Color.BLACK);
        size = (float) json.path("font").path("size").asDouble(12);
    }
}
