// Stand-in for PhotoEditor 0.x's ViewType: what an edit of the picture is.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT
}
