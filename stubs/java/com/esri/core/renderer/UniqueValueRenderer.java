// Stand-in for com.esri.core.renderer.UniqueValueRenderer of the ArcGIS Runtime SDK for Android 10.2: a
// symbol per value of the renderer's fields (field1..field3, joined by fieldDelimiter), read from Esri
// JSON, and a default symbol for other values.
package com.esri.core.renderer;

import com.esri.core.map.Graphic;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.SymbolHelper;

import org.codehaus.jackson.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the attributes of the listed fields with the delimiter into a lookup key and returns its
 * symbol; a missing attribute adds the text null, and an unmatched key gives the default symbol.
 */
public class UniqueValueRenderer extends BaseRenderer {
    private final List<String> fields = new ArrayList<>();
    private final String delimiter;
    private final Map<String, Symbol> symbols = new HashMap<>();
    private Symbol defaultSymbol;

    public UniqueValueRenderer(JsonNode json) {
        for (String field : new String[]{"field1", "field2", "field3"}) {
            if (json.path(field).isTextual() && !json.get(field).asText().isEmpty()) {
                fields.add(json.get(field).asText());
            }
        }
        delimiter = json.path("fieldDelimiter").asText();
        for (JsonNode info : json.path("uniqueValueInfos")) {
            symbols.put(info.path("value").asText(), SymbolHelper.parseSymbol(info.get("symbol")));
        }
        defaultSymbol = SymbolHelper.parseSymbol(json.get("defaultSymbol"));
    }

    public void setDefaultSymbol(Symbol symbol) {
        defaultSymbol = symbol;
    }

    @Override
    public Symbol getSymbol(Graphic graphic) {
        Map<String, Object> attributes = graphic.getAttributes();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            key.append(i > 0 ? delimiter : "").append(attributes.get(fields.get(i)));
        }
        Symbol symbol = symbols.get(key.toString());
        return symbol != null ? symbol : defaultSymbol;
    }
}
