// Stand-in for PhotoEditor 0.x (ja.burhanrashid52.photoeditor), which the served 3.x no longer matches: draws
// brush strokes and texts over a PhotoEditorView's picture, undoes the last one, and saves what is seen as PNG.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoEditor {
    private final PhotoEditorView view;
    private OnPhotoEditorListener listener;
    private boolean brushDrawing;
    private int brushColor = Color.BLACK;
    private float brushSize = 25;
    private PhotoEditorView.Edit stroke;

    private PhotoEditor(PhotoEditorView view) {
        this.view = view;
        view.editor = this;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    /** While on, a finger on the view draws. */
    public void setBrushDrawingMode(boolean brushDrawing) {
        this.brushDrawing = brushDrawing;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    /** in px */
    public void setBrushSize(float size) {
        brushSize = size;
    }

    /** Writes the text in the middle of the view. */
    public void addText(String text, int color) {
        // Unlike the library, the text is painted with a fixed 20sp size rather than added as a
        // view, so it can't be dragged or scaled, or tapped to edit.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                view.getResources().getDisplayMetrics()));
        view.edits.add(new PhotoEditorView.Edit(null, text, view.getWidth() / 2f, view.getHeight() / 2f, paint));
        view.invalidate();
        if (listener != null) listener.onAddViewListener(ViewType.TEXT, view.edits.size());
    }

    /** Takes away the last stroke or text. */
    public void undo() {
        if (view.edits.isEmpty()) return;
        view.edits.remove(view.edits.size() - 1);
        view.invalidate();
        if (listener != null) listener.onRemoveViewListener(view.edits.size());
    }

    /** Saves the picture with its edits, at the view's size, as a PNG file. */
    public void saveImage(String imagePath, OnSaveListener onSaveListener) {
        // The file is written on the calling thread, and the listener is called before this
        // returns. The library saves in a background task.
        try (OutputStream out = new FileOutputStream(imagePath)) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("not saved: " + imagePath);
        } catch (IOException | IllegalArgumentException e) {
            onSaveListener.onFailure(e);
            return;
        }
        onSaveListener.onSuccess(imagePath);
    }

    boolean onTouch(MotionEvent event) {
        if (!brushDrawing) return false;
        if (stroke == null && event.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(brushColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(brushSize);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                stroke = new PhotoEditorView.Edit(new Path(), null, 0, 0, paint);
                stroke.path.moveTo(event.getX(), event.getY());
                view.edits.add(stroke);
                if (listener != null) listener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Points are joined by straight segments, while the library's brush view smooths
                // them with quadratic curves. Only the first pointer is followed.
                stroke.path.lineTo(event.getX(), event.getY());
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                stroke.path.lineTo(event.getX(), event.getY());
                view.invalidate();
                if (listener != null) {
                    listener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
                    listener.onAddViewListener(ViewType.BRUSH_DRAWING, view.edits.size());
                }
                stroke = null;
                break;
        }
        return true;
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final PhotoEditorView view;

        public Builder(Context context, PhotoEditorView view) {
            this.view = view;
        }

        /** Texts are not pinched here, so this changes nothing. */
        public Builder setPinchTextScalable(boolean scalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(view);
        }
    }
}
