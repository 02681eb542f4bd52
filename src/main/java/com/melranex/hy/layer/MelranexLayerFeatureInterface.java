/*
 * Declares what a vector feature layer offers: finding features by envelope, SQL text or a touch
 * point; reading and writing their attributes, shapes, pictures and documents; deleting and
 * counting them; and listing fields and cards. Per-feature methods take a String id. Every method
 * is abstract, so behaviour and error handling rest with each implementation.
 */
package com.melranex.hy.layer;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Contract for vector feature layers. melranexShape, melranexPictures and melranexAttribute are overloaded,
 * so which operation runs depends only on the parameter list passed.
 */
public interface MelranexLayerFeatureInterface {
	 void                    reLoad();
	 Boolean                 melranexAlertFields(String psql,String pFeatures, JSONArray parr);
	 List<Geometry>          melranexSearchByEnvelope(Geometry pEnvelope);
	 JSONArray               melranexSearchBySQL(String psql);
	 /**
	  * Of the three melranexShape overloads, this one takes a new geometry with its attribute map
	  * and returns a String. The other two read or replace the geometry of an existing id.
	  */
	 String                  melranexShape(Geometry pg,HashMap<String, String> pattrs);
	 SpatialReference        melranexSR();
	 String                  melranexLayerPath();
	 String                  melranexPrj();
	 String                  melranexShapetype();
	 String                  melranexAttributeId(String pID);
	 HashMap<String, String> melranexAttributes(String pID);
	 /**
	  * Setter and getter for one named attribute of the feature with the given id.
	  * melranexAttributes returns all of them as a map.
	  */
	 void                    melranexAttribute(String pID, String pname, String pvalue);
	 String                  melranexAttribute(String pID, String pname);
	 void                    melranexMegreSOEX(String psretname,String pbaselayer);
	 /**
	  * The melranexPictures overloads do four things: store a column list, list a feature's
	  * pictures, store image bytes with bounds minx, miny, maxx, maxy, or query by geometry and
	  * where clauses.
	  */
	 void                    melranexPictures(String pID, List<String> pColumns);
	 List<String>            melranexPictures(String pID);
	 void                    melranexPictures(String pID, byte[] pimg, double pminx, double pminy, double pmaxx, double pmaxy);
	 String                  melranexPictures(Geometry pgeo, List<String> pwheres);
	 AttributeImageInfo      melranexGetPicture(String pimage);
	 List<String>            melranexDocument(String pid);
	 void                    melranexDelete(String pID);
	 JSONArray               melranexFields();
	 JSONArray               melranexCards();
	 JSONObject              melranexCard(String pid);
	 List<String>            melranexSearchByTouch(Point ptTouch, Envelope env);
	 List<String>            melranexGroupBy(String pRootName);
	 Geometry                melranexShape(String pid);
	 void 					 melranexShape(String pid, Geometry pGeometry);
	 int 					 melranexCount(String ptype, String pwhere);
	 /**
	  * Also declared in MelranexLayerImageInterface, so either layer kind can be closed through the
	  * same method name.
	  */
	 void                    closeDatabase();
}
