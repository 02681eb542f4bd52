package com.melranex.hy.utils.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.melranex.hy.R;

/**
 * A list row whose content (the child that is not R.id.right_menu) slides left under the finger to
 * show the right_menu child behind it at the right edge (hidden while the row is closed). Let go past half the menu and the row
 * stays open; a tap on an open row's content closes it.
 */
public class SwipeItemLayout extends FrameLayout {

    private View menu, content;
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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menu = findViewById(R.id.right_menu);
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) != menu) content = getChildAt(i);
        if (content != null) content.bringToFront(); // drawn over the menu and touched first
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menu == null || content == null) return;
        int width = right - left;
        menu.layout(width - menu.getMeasuredWidth(), 0, width, menu.getMeasuredHeight());
        content.setTranslationX(-offset);
    }

    private boolean isOpen() {
        return offset > 0;
    }

    public void close() {
        setOffset(0);
    }

    private void setOffset(int value) {
        if (menu == null || content == null) return;
        offset = Math.max(0, Math.min(value, menu.getWidth()));
        content.setTranslationX(-offset);
        menu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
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
                if (dragging) setOffset(menu != null && offset > menu.getWidth() / 2 ? menu.getWidth() : 0);
                else close();
                dragging = false;
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setOffset(0);
    }
}
