// Stand-in for com.esri.core.symbol.SimpleMarkerSymbol of the ArcGIS Runtime SDK for Android 10.2: a
// coloured shape drawn at a point, read from and written to Esri JSON.
package com.esri.core.symbol;

import android.graphics.Color;

import org.codehaus.jackson.JsonNode;

/**
 * Holds a marker's colour, size, style and outline, which chained setters change, and a fixed
 * angle and offsets; the copy constructor shares the outline object. Equality compares the JSON
 * text, while the hash uses only colour, size and style.
 */
public class SimpleMarkerSymbol extends Symbol {
    public enum STYLE {
        CIRCLE("esriSMSCircle"), SQUARE("esriSMSSquare"), CROSS("esriSMSCross"), DIAMOND("esriSMSDiamond"),
        X("esriSMSX"), TRIANGLE("esriSMSTriangle");

        private final String json;

        STYLE(String json) {
            this.json = json;
        }

        @Override
        public String toString() {
            return json;
        }
    }

    private int color;
    private float size;
    private STYLE style;
    private SimpleLineSymbol outline;
    final float angle, xoffset, yoffset;

    public SimpleMarkerSymbol(int color, int size, STYLE style) {
        this.color = color;
        this.size = size;
        this.style = style;
        angle = xoffset = yoffset = 0;
    }

    public SimpleMarkerSymbol(SimpleMarkerSymbol other) {
        color = other.color;
        size = other.size;
        style = other.style;
        outline = other.outline;
        angle = other.angle;
        xoffset = other.xoffset;
        yoffset = other.yoffset;
    }

    public SimpleMarkerSymbol(JsonNode json) {
        color = color(json.get("color"), Color.BLACK);
        size = (float) json.path("size").asDouble(0);
        // A style name that is missing or matches no constant leaves CIRCLE.
        style = STYLE.CIRCLE;
        for (STYLE s : STYLE.values()) {
            if (s.json.equals(json.path("style").asText())) {
                style = s;
            }
        }
        outline = json.has("outline") ? new SimpleLineSymbol(json.get("outline")) : null;
        angle = (float) json.path("angle").asDouble();
        xoffset = (float) json.path("xoffset").asDouble();
        yoffset = (float) json.path("yoffset").asDouble();
    }

    public int getColor() { return color; }

    public SimpleMarkerSymbol setColor(int color) {
        this.color = color;
        return this;
    }

    public float getSize() { return size; }

    public SimpleMarkerSymbol setSize(float size) {
        this.size = size;
        return this;
    }

    public STYLE getStyle() { return style; }

    public SimpleMarkerSymbol setStyle(STYLE style) {
        this.style = style;
        return this;
    }

    public SimpleLineSymbol getOutline() { return outline; }

    public SimpleMarkerSymbol setOutline(SimpleLineSymbol outline) {
        this.outline = outline;
        return this;
    }

    public String toJson() throws Exception {
        return "{\"type\":\"esriSMS\",\"style\":\"" + style + "\",\"color\":" + colorJson(color) + ",\"size\":" + size
                + ",\"angle\":" + angle + ",\"xoffset\":" + xoffset + ",\"yoffset\":" + yoffset
                + (outline == null ? "" : ",\"outline\":" + outline.toJsonText()) + "}";
    }

    public Symbol copy() throws Exception {
        return new SimpleMarkerSymbol(this);
    }

    @Override
    public boolean equals(Object o) {
        try {
            return o instanceof SimpleMarkerSymbol && ((SimpleMarkerSymbol) o).toJson().equals(toJson());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 31 * (31 * color + Float.floatToIntBits(size)) + style.hashCode();
    }
}
