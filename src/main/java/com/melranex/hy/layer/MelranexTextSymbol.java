/*
 * Parses a JSON text-symbol description into colors, font, offsets, angle and text, then renders
 * the text into a bitmap by inflating a label layout, styling it, and measuring it offscreen.
 * getBitmap produces the image, and getTextSymbol wraps a bitmap in a map marker symbol rotated by
 * the same angle, so callers normally pass the result of getBitmap into getTextSymbol. Text, font
 * size and the visibility flag can still change after construction, and a later getBitmap call
 * uses the current text and size.
 */
package com.melranex.hy.layer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;

public class MelranexTextSymbol {
    private int mTextColor;
    private int mAngle;
    private int mBorderLineColor;
    private int mBackGroundColor;
    private double mFontSize;
    private int mXoffset;
    private int mYoffset;
    private String mVerticalAlignment;
    private String mHorizontalAlignment;
    private int mBorderLineSize;
    private int mBold;
    private String mText;
    /**
     * The constructor does not read this flag. It starts false and changes only through
     * setVisible.
     */
    private boolean isVisible=false;

    public String getmHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public String getmVerticalAlignment() {
        return mVerticalAlignment;
    }

    public int getmYoffset() {
        return mYoffset;
    }

    public int getmXoffset() {
        return mXoffset;
    }

    public int getmAngle() {
        return mAngle;
    }

    /**
     * Each color key must hold an array of at least four numbers in red, green, blue, alpha order.
     * Color.argb wants alpha first, so index 3 is moved to the front: [255, 0, 0, 128] gives a
     * half-transparent red. Every key is read with get and dereferenced, so a missing key makes
     * construction fail.
     */
    public MelranexTextSymbol(JsonNode jsonNode) {
        ArrayNode colors = (ArrayNode) jsonNode.get("color");
        this.mTextColor = Color.argb(
                colors.get(3).asInt(), colors.get(0).asInt(),
                colors.get(1).asInt(), colors.get(2).asInt());
        this.mAngle = jsonNode.get("angle").asInt();
        ArrayNode borderLineColors = (ArrayNode) jsonNode.get("borderLineColor");
        this.mBorderLineColor = Color.argb(
                borderLineColors.get(3).asInt(), borderLineColors.get(0).asInt(),
                borderLineColors.get(1).asInt(), borderLineColors.get(2).asInt());
        this.mBorderLineSize = jsonNode.get("borderLineSize").asInt();
        ArrayNode backgroundColors = (ArrayNode) jsonNode.get("backgroundColor");
        this.mBackGroundColor = Color.argb(
                backgroundColors.get(3).asInt(), backgroundColors.get(0).asInt(),
                backgroundColors.get(1).asInt(), backgroundColors.get(2).asInt());
        this.mFontSize = jsonNode.get("fontSize").asDouble();
        this.mXoffset = jsonNode.get("xoffset").asInt();
        this.mYoffset = jsonNode.get("yoffset").asInt();
        this.mVerticalAlignment = jsonNode.get("verticalAlignment").asText();
        this.mHorizontalAlignment = jsonNode.get("horizontalAlignment").asText();
        // A value of 1 selects bold in getBitmap, and any other value renders normal weight.
        this.mBold = jsonNode.get("bold").asInt();
        this.mText = jsonNode.get("text").asText();
    }

    public Bitmap getBitmap() {
        // The view is inflated without a parent, so it is never attached to a window. It has to be
        // measured and laid out by hand below before it can draw.
        View view = LayoutInflater.from(MelranexApplication.getContext()).inflate(R.layout.textsymbol_label, null);
        ConstraintLayout mTextBack = (ConstraintLayout) view.findViewById(R.id.mTextBack);
        TextView mTextView = (TextView) view.findViewById(R.id.mTextView);
        mTextView.setTextColor(mTextColor);
        if (mBold == 1) {
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        mTextView.setText(mText);
        // The stored size is treated as pixels and converted with px2dp before being passed to
        // setTextSize, which reads its argument in scaled-pixel units.
        mTextView.setTextSize(ConvertUtils.px2dp((float) mFontSize));
        //设置背景的形状
        GradientDrawable drawable = new GradientDrawable();
        // The stroke width is used as given from borderLineSize, in pixels.
        drawable.setStroke(mBorderLineSize,mBorderLineColor);
        drawable.setColor(mBackGroundColor);
        mTextBack.setBackground(drawable);
        mTextBack.setRotation(mAngle);
        // UNSPECIFIED with size 0 lets the layout take whatever width and height its content
        // needs, so the bitmap fits the text plus its background and border.
        int specMode = View.MeasureSpec.UNSPECIFIED;
        int specSizeHeight = 0;
        int specSizeWidth = 0;
        mTextBack.measure(View.MeasureSpec.makeMeasureSpec(specSizeHeight, specMode), View.MeasureSpec.makeMeasureSpec(specSizeWidth,specMode));
        // The view must be laid out at the origin with its measured size. Without this it has zero
        // bounds and the drawing cache holds nothing to return.
        mTextBack.layout(0, 0, mTextBack.getMeasuredWidth(), mTextBack.getMeasuredHeight());
        // Each call inflates a new view, so every call builds a separate drawing cache.
        mTextBack.buildDrawingCache();
        return mTextBack.getDrawingCache();
    }

    /**
     * Wraps the bitmap with the application's resources so the drawable gets the device density,
     * then sets the marker angle from mAngle.
     */
    public PictureMarkerSymbol getTextSymbol(Bitmap bitmap) {
        BitmapDrawable b = new BitmapDrawable(MelranexApplication.getContext().getResources(), bitmap);
        PictureMarkerSymbol fms = new PictureMarkerSymbol(b);
        fms.setAngle(mAngle);
        return fms;
    }

    public void setText(String text){
        this.mText = text;
    }

    public String getText(){
        return this.mText;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
    public void setmFontSize(double fontSize){
        this.mFontSize = fontSize;
    }

    public double getmFontSize() {
        return mFontSize;
    }
}
