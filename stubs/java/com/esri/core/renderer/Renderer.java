// Stand-in for com.esri.core.renderer.Renderer of the ArcGIS Runtime SDK for Android 10.2: picks the symbol
// of a graphic.
package com.esri.core.renderer;

import com.esri.core.map.Graphic;
import com.esri.core.symbol.Symbol;

public interface Renderer {
    Symbol getSymbol(Graphic graphic);
}
