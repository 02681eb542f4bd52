// Stand-in for com.esri.core.symbol.SymbolHelper of the ArcGIS Runtime SDK for Android 10.2: builds a
// symbol from Esri JSON by its type, and draws a symbol over a geometry given in pixels into a plain
// Bitmap with android.graphics.
package com.esri.core.symbol;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;

import org.codehaus.jackson.JsonNode;

public class SymbolHelper {

    /** Null when the node is missing or names no known symbol type. */
    public static Symbol parseSymbol(JsonNode json) {
        String type = json == null ? "" : json.path("type").asText();
        switch (type) {
            case "esriSMS": return new SimpleMarkerSymbol(json);
            case "esriSLS": return new SimpleLineSymbol(json);
            case "esriSFS": return new SimpleFillSymbol(json);
            case "esriPMS": return new PictureMarkerSymbol(json);
            case "esriPFS": return new PictureFillSymbol(json);
            case "esriTS": return new TextSymbol(json);
            case "esriCS":
                CompositeSymbol composite = new CompositeSymbol();
                for (JsonNode part : json.path("symbols")) {
                    composite.add(parseSymbol(part));
                }
                return composite;
            default:
                return type.startsWith(MultiLayerSymbol.TYPE_PREFIX) ? new MultiLayerSymbol(json) : null;
        }
    }

    public static Bitmap getLegendImage(Symbol symbol, Geometry geometry, int width, int height, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        draw(canvas, symbol, geometry);
        return bitmap;
    }

    private static void draw(Canvas canvas, Symbol symbol, Geometry geometry) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = path(geometry);
        Envelope box = new Envelope();
        geometry.queryEnvelope(box);
        float x = (float) box.getCenterX(), y = (float) box.getCenterY();
        if (symbol instanceof CompositeSymbol) {
            for (Symbol part : ((CompositeSymbol) symbol).symbols) {
                if (part != null) {
                    draw(canvas, part, geometry);
                }
            }
        } else if (symbol instanceof SimpleFillSymbol && path != null) {
            SimpleFillSymbol fill = (SimpleFillSymbol) symbol;
            if (fill.style != SimpleFillSymbol.STYLE.NULL) {
                paint.setColor(fill.color);
                canvas.drawPath(path, paint);
            }
            if (fill.outline != null) {
                draw(canvas, fill.outline, geometry);
            }
        } else if (symbol instanceof PictureFillSymbol && path != null) {
            PictureFillSymbol fill = (PictureFillSymbol) symbol;
            if (fill.drawable != null) {
                canvas.save();
                canvas.clipPath(path);
                // The image is stretched once over the geometry's bounding box, whereas the SDK
                // tiles a picture fill's image across the area.
                fill.drawable.setBounds((int) box.getXMin(), (int) box.getYMin(), (int) box.getXMax(), (int) box.getYMax());
                fill.drawable.draw(canvas);
                canvas.restore();
            }
            if (fill.outline != null) {
                draw(canvas, fill.outline, geometry);
            }
        } else if (symbol instanceof SimpleLineSymbol && path != null) {
            SimpleLineSymbol line = (SimpleLineSymbol) symbol;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            canvas.drawPath(path, paint);
        } else if (symbol instanceof SimpleMarkerSymbol && !geometry.isEmpty()) {
            SimpleMarkerSymbol marker = (SimpleMarkerSymbol) symbol;
            float r = marker.getSize() / 2;
            x += marker.xoffset;
            y -= marker.yoffset;
            // The marker's outline is never drawn in this stub, unlike the SDK, which strokes it
            // around the shape.
            paint.setColor(marker.getColor());
            if (marker.getStyle() == SimpleMarkerSymbol.STYLE.CIRCLE) {
                canvas.drawCircle(x, y, r, paint);
            } else {
                // Every style but CIRCLE is drawn here as a filled square, whereas the SDK draws
                // crosses, diamonds, X shapes and triangles in their own shapes.
                canvas.drawRect(x - r, y - r, x + r, y + r, paint);
            }
        } else if (symbol instanceof PictureMarkerSymbol && !geometry.isEmpty()) {
            PictureMarkerSymbol picture = (PictureMarkerSymbol) symbol;
            Drawable d = picture.drawable;
            if (d != null) {
                x += picture.offsetX;
                y -= picture.offsetY;
                int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
                canvas.save();
                canvas.rotate(picture.angle, x, y);
                d.setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w - w / 2, (int) y + h - h / 2);
                d.draw(canvas);
                canvas.restore();
            }
        } else if (symbol instanceof TextSymbol && !geometry.isEmpty()) {
            TextSymbol text = (TextSymbol) symbol;
            paint.setColor(text.color);
            paint.setTextSize(text.size);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text.text, x, y, paint);
        }
    }

    /** The outline of a path geometry in the same coordinates, or null for a point. */
    private static Path path(Geometry geometry) {
        Path path = new Path();
        if (geometry instanceof Envelope && !geometry.isEmpty()) {
            Envelope e = (Envelope) geometry;
            path.addRect((float) e.getXMin(), (float) e.getYMin(), (float) e.getXMax(), (float) e.getYMax(), Path.Direction.CW);
            return path;
        }
        if (!(geometry instanceof MultiPath)) {
            return null;
        }
        MultiPath m = (MultiPath) geometry;
        for (int p = 0; p < m.getPathCount(); p++) {
            for (int i = m.getPathStart(p); i < m.getPathEnd(p); i++) {
                Point point = m.getPoint(i);
                if (i == m.getPathStart(p)) {
                    path.moveTo((float) point.getX(), (float) point.getY());
                } else {
                    path.lineTo((float) point.getX(), (float) point.getY());
                }
            }
            if (geometry instanceof Polygon) {
                path.close();
            }
        }
        return path;
    }
}
