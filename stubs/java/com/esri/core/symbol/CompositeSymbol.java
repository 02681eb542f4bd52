// Stand-in for com.esri.core.symbol.CompositeSymbol of the ArcGIS Runtime SDK for Android 10.2: symbols
// drawn one over the other, in the order added.
package com.esri.core.symbol;

import java.util.ArrayList;
import java.util.List;

public class CompositeSymbol extends Symbol {
    final List<Symbol> symbols = new ArrayList<>();

    public void add(Symbol symbol) {
        symbols.add(symbol);
    }
}
