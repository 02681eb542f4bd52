// Stand-in for com.esri.core.renderer.BaseRenderer of the ArcGIS Runtime SDK for Android 10.2.
package com.esri.core.renderer;

public abstract class BaseRenderer implements Renderer {
}
