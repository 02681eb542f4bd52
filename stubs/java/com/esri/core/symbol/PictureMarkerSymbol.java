// Stand-in for com.esri.core.symbol.PictureMarkerSymbol of the ArcGIS Runtime SDK for Android 10.2: an
// image drawn at a point, from a Drawable or from Esri JSON's base64 imageData.
package com.esri.core.symbol;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import org.codehaus.jackson.JsonNode;

public class PictureMarkerSymbol extends Symbol {
    final Drawable drawable;
    float angle, offsetX, offsetY;

    public PictureMarkerSymbol(Drawable drawable) {
        this.drawable = drawable;
    }

    public PictureMarkerSymbol(JsonNode json) {
        drawable = image(json);
        angle = (float) json.path("angle").asDouble();
        offsetX = (float) json.path("xoffset").asDouble();
        offsetY = (float) json.path("yoffset").asDouble();
    }

    /** The picture in the JSON's imageData, or null when it holds none. */
    static Drawable image(JsonNode json) {
        byte[] data = Base64.decode(json.path("imageData").asText(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
