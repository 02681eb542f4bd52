// Stand-in for fingerlib's BaseFingerprint: the listeners of FingerprintIdentify.
package com.xuelianx.fingerlib.base;

/**
 * Only declares the listeners FingerprintIdentify takes.
 */
public abstract class BaseFingerprint {
    public interface FingerprintIdentifyExceptionListener {
        void onCatchException(Throwable exception);
    }

    public interface FingerprintIdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
