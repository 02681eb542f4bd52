package com.melranex.hy.utils.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose content (the last child) slides left under the finger to show the menu (the
 * first child) at its right edge. Let go past half the menu and the row stays open; a tap on an
 * open row's content closes it.
 */
public class SwipeItemLayout extends FrameLayout {

    private int touchSlop;
    private float downX, downY;
    private boolean dragging;
    private int offset, startOffset;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View menu() {
        return getChildAt(0);
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View menu = menu();
        int width = right - left;
        menu.layout(width - menu.getMeasuredWidth(), 0, width, menu.getMeasuredHeight());
        content().setTranslationX(-offset);
    }

    private boolean isOpen() {
        return offset > 0;
    }

    public void close() {
        setOffset(0);
    }

    private void setOffset(int value) {
        if (getChildCount() < 2) return;
        offset = Math.max(0, Math.min(value, menu().getWidth()));
        content().setTranslationX(-offset);
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                // an open row takes the tap on its content to close itself
                return isOpen() && ev.getX() < getWidth() - offset;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) setOffset(startOffset + (int) (downX - ev.getX()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) setOffset(offset > menu().getWidth() / 2 ? menu().getWidth() : 0);
                else close();
                dragging = false;
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        offset = 0;
        if (getChildCount() > 0) content().setTranslationX(0);
    }
}
