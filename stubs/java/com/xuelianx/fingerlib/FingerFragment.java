// Stand-in for fingerlib's FingerFragment: only its Callback is used, by the app's own fingerprint dialog.
package com.xuelianx.fingerlib;

public class FingerFragment {
    public interface Callback {
        void onSuccess();

        void onError();
    }
}
