/*
 * Keeps a TextureView at a set width-to-height ratio by shrinking one side of the offered size so
 * the view fits inside it; setAspectRatio stores the ratio and requests a new layout.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class MelranexTextureView extends TextureView {

    private Integer ratioWidth = 0;
    private Integer ratioHeight = 0;

    public MelranexTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Integer mWidth = MeasureSpec.getSize(widthMeasureSpec);
        Integer mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // With ratio 4:3 and 1000x600 offered, width 800 fits, giving 800x600; with 600x1000
        // offered, height becomes 600*3/4 = 450. Integer division rounds down, and a zero ratio
        // keeps the offered size.
        if (ratioWidth != 0 && ratioHeight != 0) {
            int currentWidth = mHeight * ratioWidth / ratioHeight;

            if (mWidth < currentWidth) {
                int newHeight = mWidth * ratioHeight / ratioWidth;
                setMeasuredDimension(mWidth, newHeight);

            } else {
                int newWidth = mHeight * ratioWidth / ratioHeight;
                setMeasuredDimension(newWidth, mHeight);
            }
        } else {
            setMeasuredDimension(mWidth, mHeight);
        }

    }

    public void setAspectRatio(Integer width, Integer height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.ratioHeight = height;
        this.ratioWidth = width;
        requestLayout();
    }
}
