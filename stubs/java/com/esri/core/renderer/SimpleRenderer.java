// Stand-in for com.esri.core.renderer.SimpleRenderer of the ArcGIS Runtime SDK for Android 10.2: one symbol
// for every graphic, given or read from the renderer's Esri JSON.
package com.esri.core.renderer;

import com.esri.core.map.Graphic;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.SymbolHelper;

import org.codehaus.jackson.JsonNode;

public class SimpleRenderer extends BaseRenderer {
    private final Symbol symbol;

    public SimpleRenderer(Symbol symbol) {
        this.symbol = symbol;
    }

    public SimpleRenderer(JsonNode json) {
        this(SymbolHelper.parseSymbol(json.get("symbol")));
    }

    @Override
    public Symbol getSymbol(Graphic graphic) {
        return symbol;
    }
}
