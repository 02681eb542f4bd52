// Stand-in for com.esri.core.symbol.Symbol of the ArcGIS Runtime SDK for Android 10.2: how a graphic is
// drawn. Symbols are read from Esri JSON; colours there are [r, g, b, a] arrays.
package com.esri.core.symbol;

import android.graphics.Color;

import org.codehaus.jackson.JsonNode;

public abstract class Symbol {

    static int color(JsonNode rgba, int fallback) {
        if (rgba == null || !rgba.isArray() || rgba.size() < 3) {
            return fallback;
        }
        return Color.argb(rgba.size() > 3 ? rgba.get(3).asInt() : 255, rgba.get(0).asInt(), rgba.get(1).asInt(),
                rgba.get(2).asInt());
    }

    static String colorJson(int color) {
        return "[" + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color) + "," + Color.alpha(color) + "]";
    }
}
