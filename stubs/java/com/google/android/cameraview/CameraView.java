// Stand-in for Google's cameraview CameraView, a camera, that is a device: a plain view that opens and closes
// as asked and takes no picture unless a test hands it one (setPicture).
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 3;

    private final List<Callback> callbacks = new ArrayList<>();
    private int facing = FACING_BACK;
    private boolean opened;
    private byte[] picture;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        opened = true;
        for (Callback callback : callbacks) callback.onCameraOpened(this);
    }

    public void stop() {
        opened = false;
        for (Callback callback : callbacks) callback.onCameraClosed(this);
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setFlash(int flash) {
    }

    /** Hands the callbacks the picture a test has set, if the camera is open. */
    public void takePicture() {
        if (!opened || picture == null) return;
        for (Callback callback : callbacks) callback.onPictureTaken(this, picture);
    }

    /** For tests: the JPEG bytes the next takePicture() gives. */
    public void setPicture(byte[] jpeg) {
        picture = jpeg;
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
