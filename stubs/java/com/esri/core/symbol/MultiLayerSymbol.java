// Stand-in for com.esri.core.symbol.MultiLayerSymbol of the ArcGIS Runtime SDK for Android 10.2: a symbol
// of the CIM JSON family, whose type names start with TYPE_PREFIX; it keeps its JSON.
package com.esri.core.symbol;

import org.codehaus.jackson.JsonNode;

public class MultiLayerSymbol extends Symbol {
    public static final String TYPE_PREFIX = "CIM";

    final String json;

    public MultiLayerSymbol(JsonNode json) {
        this.json = json.toString();
    }
}
