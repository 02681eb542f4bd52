// Stand-in for PhotoEditor 0.x's OnPhotoEditorListener: edits added to and undone on the picture (text is
// not edited again, so onEditTextChangeListener is not called).
package ja.burhanrashid52.photoeditor;

import android.view.View;

public interface OnPhotoEditorListener {
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
