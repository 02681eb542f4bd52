// Stand-in for zxing-scanner's ScannerView, the camera scanner: a camera is a device, so this plain view only
// shows the hint text and scans nothing (QRDecode reads codes from pictures).
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ScannerView extends TextView {
    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** No camera, so the listener is never called. */
    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setDrawText(String text, boolean bottom) {
        setText(text);
    }

    public void setDrawTextColor(int color) {
        setTextColor(color);
    }

    public void setLaserLineResId(int resId) {
    }

    public void setLaserFrameBoundColor(int color) {
    }

    public void setScanMode(String mode) {
    }

    public void isScanFullScreen(boolean fullScreen) {
    }

    public void isHideLaserFrame(boolean hide) {
    }
}
