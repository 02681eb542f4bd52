/*
 * FrameLayout subclass that adds only the two-argument constructor, the one used when the view is
 * inflated from an XML layout.
 */
package com.melranex.hy.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MelranexBaseFrameLayout extends FrameLayout {
    public MelranexBaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
