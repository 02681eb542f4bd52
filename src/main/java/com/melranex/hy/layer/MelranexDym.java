/*
 * A dynamic map layer built on a service URL whose asynchronous image requests go to the base
 * class, while synchronous requests return an empty byte array.
 */
package com.melranex.hy.layer;

import com.esri.android.map.DynamicLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.map.CallbackListener;

public class MelranexDym extends DynamicLayer {
    public MelranexDym(String mapServiceUrl) {
        super(mapServiceUrl);
    }

    @Override
    protected byte[] getImage(int width, int height, Envelope extent) throws Exception {
        return new byte[0];
    }

    @Override
    protected void getImageAsych(int width, int height, Envelope extent, CallbackListener<byte[]> listener) {
        super.getImageAsych(width, height, extent, listener);
    }
}
