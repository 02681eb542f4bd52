/*
 * Marker symbol built from Esri JSON that also accepts width and height in place of size; this
 * path is used for esriSMS symbols in MelranexShapefileFeatureTable. Every other override only
 * calls the superclass.
 */
package com.melranex.hy.layer;

import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.symbol.Symbol;

import org.codehaus.jackson.JsonNode;

public class MelranexSimpleMarketsymbol extends SimpleMarkerSymbol{

	public MelranexSimpleMarketsymbol(int color, int size, STYLE style) {
		super(color, size, style);
	}

	public MelranexSimpleMarketsymbol(SimpleMarkerSymbol symbol)
			throws Exception {
		super(symbol);
	}

	public MelranexSimpleMarketsymbol(JsonNode jsonNode)
			throws Exception {
		super(jsonNode);
		// without an explicit size, derive it from the smaller of width and height
		if(jsonNode.get("size")==null){
			// Both width and height must be present when size is missing; for example, width 12
			// and height 8 give size 8.
			float size=(float)Math.min(jsonNode.get("width").asDouble(), jsonNode.get("height").asDouble());
			setSize(size);
		}
	}

	@Override
	public int getColor() {
		return super.getColor();
	}

	@Override
	public SimpleMarkerSymbol setColor(int color) {
		return super.setColor(color);
	}

	@Override
	public float getSize() {
		return super.getSize();
	}

	@Override
	public SimpleMarkerSymbol setSize(float size) {
		return super.setSize(size);
	}

	@Override
	public STYLE getStyle() {
		return super.getStyle();
	}

	@Override
	public SimpleMarkerSymbol setStyle(STYLE style) {
		return super.setStyle(style);
	}

	@Override
	public SimpleLineSymbol getOutline() {
		return super.getOutline();
	}

	@Override
	public SimpleMarkerSymbol setOutline(SimpleLineSymbol outline) {
		return super.setOutline(outline);
	}

	@Override
	public String toJson() throws Exception {
		return super.toJson();
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public Symbol copy() throws Exception {
		return super.copy();
	}

}
