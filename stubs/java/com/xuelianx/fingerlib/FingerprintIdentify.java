// Stand-in for fingerlib's FingerprintIdentify, a fingerprint reader, that is a device: it says a reader with
// an enrolled finger is there, but no finger ever matches, so identification never calls back and the app's
// password way stays the one that unlocks.
package com.xuelianx.fingerlib;

import android.content.Context;

import com.xuelianx.fingerlib.base.BaseFingerprint;

public class FingerprintIdentify {
    public FingerprintIdentify(Context context, BaseFingerprint.FingerprintIdentifyExceptionListener listener) {
    }

    public boolean isHardwareEnable() {
        return true;
    }

    public boolean isRegisteredFingerprint() {
        return true;
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
    }

    public void cancelIdentify() {
    }
}
