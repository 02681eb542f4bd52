// Stand-in for PhotoEditor 0.x's PhotoEditorView: the picture (getSource()) with the brush strokes and texts
// of its PhotoEditor drawn over it.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditorView extends FrameLayout {
    private final ImageView source;
    final List<Edit> edits = new ArrayList<>();
    PhotoEditor editor;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        addView(source, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageView getSource() {
        return source;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Strokes and texts are painted on the canvas above the picture. In the library each text
        // is a child view that can be dragged; here it cannot be moved.
        for (Edit edit : edits) {
            if (edit.text != null) {
                canvas.drawText(edit.text, edit.x, edit.y, edit.paint);
            } else {
                canvas.drawPath(edit.path, edit.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return editor != null && editor.onTouch(event) || super.onTouchEvent(event);
    }

    /** A brush stroke (path), or a text written at x, y. */
    static class Edit {
        final Path path;
        final String text;
        final float x;
        final float y;
        final Paint paint;

        Edit(Path path, String text, float x, float y, Paint paint) {
            this.path = path;
            this.text = text;
            this.x = x;
            this.y = y;
            this.paint = paint;
        }
    }
}
