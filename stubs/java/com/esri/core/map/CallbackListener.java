// Stand-in for com.esri.core.map.CallbackListener of the ArcGIS Runtime SDK for Android 10.2: receives the
// result of an asynchronous call.
package com.esri.core.map;

public interface CallbackListener<T> {
    void onCallback(T result);

    /** The call failed; the stand-in's own callers ignore it. */
    default void onError(Throwable e) {
    }
}
