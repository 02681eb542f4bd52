/*
 * Opens a password-keyed SQLite file and reads name/value metadata for the spatial reference,
 * shape type, renderer JSON and the list of renderer attribute columns. It then turns each
 * geometry row into a MelranexShapefileFeature in an in-memory map and closes the database. After
 * construction, all lookups, queries, updates and deletes touch only that map, never the file.
 * Queries run on the caller's thread and select only by object ids. ShapefileFeatures wraps each
 * result list as a FeatureResult that is its own iterator.
 */
package com.melranex.hy.layer;

import android.graphics.Color;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.CallbackListener;
import com.esri.core.map.Domain;
import com.esri.core.map.Feature;
import com.esri.core.map.FeatureResult;
import com.esri.core.map.Field;
import com.esri.core.renderer.Renderer;
import com.esri.core.renderer.SimpleRenderer;
import com.esri.core.renderer.UniqueValueRenderer;
import com.esri.core.symbol.CompositeSymbol;
import com.esri.core.symbol.MultiLayerSymbol;
import com.esri.core.symbol.PictureFillSymbol;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.TextSymbol;
import com.esri.core.table.FeatureTable;
import com.esri.core.table.TableException;
import com.esri.core.tasks.query.QueryParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.json.JSONArray;

/**
 * Feature table backed by an encrypted SQLite database holding geometry, attributes and renderer metadata.
 */
@SuppressWarnings("unchecked")
public class MelranexShapefileFeatureTable extends FeatureTable {

	private Map<String, Field> fields = new HashMap<String, Field>(2);
	/**
	 * Store of loaded features keyed by the id addFeature assigns; getFeature, the queries,
	 * updates and deletes all read or change this map.
	 */
	private Map<Long, Feature> features = new HashMap<Long, Feature>();
	private SimpleLineSymbol defaultLineSymbol=new SimpleLineSymbol(Color.BLUE, 8);
	/**
	 * Next id to hand out; it starts at 1 and only increases, so ids freed by deleteFeature are
	 * not handed out again.
	 */
	private long featureId = 1L;
	/**
	 * Esri JSON type code of the renderer's symbol, such as esriSFS; the value esriCS switches to
	 * composite parsing.
	 */
	private String symbolType="";
	/**
	 * Symbol attached to every loaded feature; it stays null when the renderer JSON has no
	 * symbol.type.
	 */
	private Symbol symbol=null;
	private Renderer m_renderer=null;
	private SpatialReference spatialReference=null;
	private String tableName;
	private Database database;
	private HashMap<String, String> valuesMap ;
	private String layerShapeType;
	private boolean hasGeometry;
	public MelranexShapefileFeatureTable() {
	}

	/**
	 * Loads everything up front: metadata, renderer and every geometry row. If the file is missing
	 * it returns early, leaving database, spatial reference and renderer null and hasGeometry
	 * false. Any other failure is only printed and also leaves hasGeometry false.
	 */
	public MelranexShapefileFeatureTable(String filepath,byte[] password) {
		// Runs before the existence check, so even a missing file gets a name, for example
		// "/data/roads.db" gives "roads"; the path needs a dot after its last slash, or substring
		// throws.
		tableName=filepath.substring(filepath.lastIndexOf('/')+1, filepath.lastIndexOf('.'));
		if (!new File(filepath).exists()) {
			return;
		}
		database=new Database() ;
		Stmt stmt=null;
		try{
			database =new Database() ;
			database.open(filepath, jsqlite.Constants.SQLITE_OPEN_READWRITE);
			// set the key for encryption
			database.key(password);
			// Rows with a null value are skipped, so valuesMap.get returns null for those names
			// just as for absent ones.
			stmt=database.prepare("select name,value from metadata;");
			valuesMap = new HashMap<String,String>();

			while(stmt.step()){
				String key=stmt.column_string(0);
				String value=stmt.column_string(1);
				if(value!=null)
					valuesMap.put(key, value);
			}
			stmt.close();
			
			 spatialReference=SpatialReference.create(valuesMap.get("wkt"));
			 layerShapeType = valuesMap.get("shapetype");

			// The rendererfield entry is a JSON array of attribute column names; each one becomes
			// an extra selected column and an attribute key on every feature.
			JSONArray rendererField=new JSONArray(valuesMap.get("rendererfield"));
			ObjectMapper mapper = new ObjectMapper();
			JsonNode jsonNode = mapper.readTree(valuesMap.get("renderer").toString());
			if(jsonNode!=null&&jsonNode.get("symbol")!=null&&jsonNode.get("symbol").get("type")!=null){
				symbolType=jsonNode.get("symbol").get("type").getTextValue();
				// For esriCS, each entry of the symbols array is parsed on its own and added to
				// the composite in array order.
				if(!"esriCS".equals(symbolType)){
					symbol=parseSymbol(jsonNode.get("symbol"));
				}else{
					CompositeSymbol compositeSymbol=new CompositeSymbol();
					ArrayNode array = (ArrayNode) jsonNode.get("symbol").get("symbols");
					for (int i = 0; i < array.size(); i++) {
						compositeSymbol.add(parseSymbol(array.get(i)));
					}
					symbol=compositeSymbol;
				}
			}

			// A renderer type of "simple" gives a SimpleRenderer; any other type string is read as
			// a UniqueValueRenderer.
			if(jsonNode.get("type").asText().equals("simple")){
				m_renderer=new SimpleRenderer(jsonNode);
			}else{
				m_renderer=new UniqueValueRenderer(jsonNode);
			}
			// With rendererField ["NAME","CODE"] this builds "select
			// geometry.shape,geometry.sp_id,attribute.NAME,attribute.CODE FROM geometry left join
			// attribute on geometry.sp_id=attribute.sp_id"; the left join keeps geometry rows that
			// have no attribute row, and their values come back null.
			StringBuilder sql=new StringBuilder();
			sql.append("select geometry.shape,geometry.sp_id");
			if(rendererField.length()>0){
				for(int i=0;i<rendererField.length();i++){
					sql.append(String.format(",attribute.%s", rendererField.getString(i)));
				}
			}

			sql.append(" FROM geometry");

			if(rendererField.length()>0){
				sql.append(" left join attribute on geometry.sp_id=attribute.sp_id");
			}

			stmt=database.prepare(sql.toString());
			Map<String, Object> attributes=null;
			JsonFactory jsonFactory=new JsonFactory();

			while (stmt.step()) {
				attributes=new HashMap<String, Object>();
				for(int i=0;i<rendererField.length();i++){
					// Column 0 is the shape and column 1 is sp_id, so the attribute columns start
					// at index 2.
					attributes.put(rendererField.getString(i),stmt.column_string(i+2));
				}
				// The shape column holds Esri JSON geometry text. The feature id comes from
				// addFeature's counter, not from sp_id.
				addFeature(new MelranexShapefileFeature(GeometryEngine.jsonToGeometry(jsonFactory.createJsonParser(stmt.column_string(0))).getGeometry(),attributes,spatialReference,symbol));
			}
			// Set only when loading finished; the missing-file return and any failure leave this false.
			hasGeometry = true;
		}catch(Exception ex){
			// Features added before the failure stay in the map.
			ex.printStackTrace();
		}finally {
			// The statement and database are closed whether loading succeeded or not, so the table
			// never reads the file again.
			if(stmt!=null){
				try {
					stmt.close();
				} catch (jsqlite.Exception e1) {
					e1.printStackTrace();
				}
			}
			try {
				database.close();
			} catch (jsqlite.Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/************************* Generic Functions ***************************/

	@Override
	public long addFeature(Feature feature) throws TableException {
		((MelranexShapefileFeature) feature).setId(featureId);
		// The feature must be a MelranexShapefileFeature because of the cast above. It is stored
		// under the current counter value, which is returned before the counter moves on, so the
		// first feature gets id 1.
		features.put(featureId, feature);
		return featureId++;
	}

	/**
	 * Accepts every feature; updateFeature calls it before storing.
	 */
	private void validateSchema(Feature feature) throws TableException {
	}

	@Override
	public long[] addFeatures(List<Feature> listFeatures) throws TableException {

		// A null or empty list gives an empty array; otherwise the ids come back in list order.
		if (listFeatures!=null&&listFeatures.size() > 0) {
			long[] ids = new long[listFeatures.size()];
			int n = 0;
			for (Feature feature : listFeatures) {
				ids[n] = addFeature(feature);
				n++;
			}
			return ids;
		}

		return new long[0];
	}

	/**
	 * Maps an Esri JSON type code to a symbol class. esriSMS goes through MelranexSimpleMarketsymbol
	 * so markers sized by width and height also work. A missing or unrecognised type yields null.
	 */
	private Symbol parseSymbol(JsonNode pamas) throws Exception{
		Symbol symbol=null;
		JsonNode symbolType=pamas!=null?pamas.get("type"):null;
		String symbolTypeStr=null;
		if(symbolType!=null){
			symbolTypeStr=symbolType.getTextValue();
			if("esriTS".equals(symbolTypeStr)){
				symbol=new TextSymbol(pamas);
			}else if("esriSMS".equals(symbolTypeStr)){
				symbol=new MelranexSimpleMarketsymbol(pamas);
			}else if("esriSLS".equals(symbolTypeStr)){
				symbol=new SimpleLineSymbol(pamas);
			}else if("esriSFS".equals(symbolTypeStr)){
				symbol=new SimpleFillSymbol(pamas);
			}else if("esriPMS".equals(symbolTypeStr)){
				symbol=new PictureMarkerSymbol(pamas);
			}else if("esriPFS".equals(symbolTypeStr)){
				symbol=new PictureFillSymbol(pamas);
			}else {
				// Any type code starting with MultiLayerSymbol.TYPE_PREFIX is read as a
				// multi-layer symbol.
				if(symbolTypeStr!=null&&symbolTypeStr.startsWith(MultiLayerSymbol.TYPE_PREFIX)){
					symbol=new MultiLayerSymbol(pamas);
				}
			}
		}
		return symbol;
	}
	@Override
	public void deleteFeature(long id) {
		// Removing an id that is not in the map does nothing.
		features.remove(id);
	}

	@Override
	public void deleteFeatures(long[] ids) {
		if (ids!=null&&ids.length > 0) {
			for (long id : ids) {
				deleteFeature(id);
			}
		}
	}

	public Renderer getRender(){
		return m_renderer;
	}
	@Override
	public Feature getFeature(long id) {
		return features.get(id);
	}

	@Override
	public FeatureResult getFeatures(long[] ids) {
		// Null or empty ids give an empty result. An unknown id adds a null entry, so the list
		// length always equals ids.length.
		ShapefileFeatures features = new ShapefileFeatures();
		features.setFeatures(null);
		if (ids!=null&&ids.length > 0) {
			List<Feature> list = new ArrayList<Feature>(ids.length);
			for (long id : ids) {
				list.add(this.features.get(id));
			}
			features.setFeatures(list);
		}
		return features;
	}

	@Override
	public Field getField(String fieldName) {
		return fields.get(fieldName);
	}

	@Override
	public List<Field> getFields() {
		return new ArrayList<Field>(fields.values());
	}

	@Override
	public String getCopyright() {

		return "C";
	}

	@Override
	public Envelope getExtent() {
		// No extent is computed here; the layer sets its own full and initial extents.
		return null;
	}

	@Override
	public long getNumberOfFeatures() {

		return 0;
	}

	@Override
	public boolean isEditable() {

		return true;
	}

	@Override
	public String getTableName() {
		return tableName;
	}

	@Override
	public boolean hasGeometry() {
		// True only when the constructor's load ran to the end.
		return hasGeometry;
	}

	// query features by definedQueryParams
	@Override
	public Future<FeatureResult> queryFeatures(
			final QueryParameters queryParameters,
			final CallbackListener<FeatureResult> callback) {
		// The task runs on the caller's thread before it is returned, so the callback has fired
		// and get() does not block.
		FutureTask<FeatureResult> futureTask = new FutureTask<FeatureResult>(new Callable<FeatureResult>() {

			@Override
			public FeatureResult call() {
				FeatureResult res = queryFeatures(queryParameters);
				// The callback runs before call returns. A null callback throws inside call,
				// FutureTask keeps that exception, and get() rethrows it wrapped in an
				// ExecutionException.
				callback.onCallback(res);
				return res;
			}
		});
		futureTask.run();
		return futureTask;
	}

	// query features id by definedQueryParams
	@Override
	public Future<long[]> queryIds(final QueryParameters queryParameters,
			final CallbackListener<long[]> callback) {
		// Runs synchronously, like queryFeatures above, so the ids are ready when the Future is
		// returned.
		FutureTask<long[]> futureTask = new FutureTask<long[]>(new Callable<long[]>() {
			@Override
			public long[] call() throws jsqlite.Exception {

				FeatureResult features = queryFeatures(queryParameters);
				// Null entries for unknown ids fail the instanceof test and leave zeros at the
				// end; for example, ids {1, 99} with 99 absent give [1, 0].
				long[] ids = new long[(int) features.featureCount()];
				int n = 0;

				for (Object object : features) {
					if (object instanceof Feature) {
						Feature feature = (Feature) object;
						ids[n] = feature.getId();
						n++;
					}
				}
				callback.onCallback(ids);
				return ids;
			}
		});
		futureTask.run();
		return futureTask;
	}

	private FeatureResult queryFeatures(QueryParameters queryParameters) {
		// Zero or a negative value means unlimited; maxFeatures only sets the list's initial
		// capacity, and every requested id is still added.
		int maxFeatures = queryParameters.getMaxFeatures();
		if (maxFeatures <= 0)
			maxFeatures = Integer.MAX_VALUE;
		List<Feature> selectedFeatures = null;
		// collect the features for the requested object ids
		if (queryParameters.getObjectIds() != null&&queryParameters.getObjectIds().length>0) {
			selectedFeatures = new ArrayList<Feature>(Math.min(maxFeatures,
					queryParameters.getObjectIds().length));
			for (long id : queryParameters.getObjectIds()) {
				selectedFeatures.add(features.get(id));
			}
		}

		// A geometry with no spatial relationship is rejected; the geometry itself is not used to
		// filter.
		if (queryParameters.getGeometry() != null
				&& queryParameters.getSpatialRelationship() == null)
			throw new IllegalArgumentException(
					"Nie podano typu relacji przestrzennej!");

		ShapefileFeatures features = new ShapefileFeatures();
		features.setFeatures(selectedFeatures);
		return features;
	}

	@Override
	public void updateFeature(long uid, Feature updateFeature)
			throws TableException {
		validateSchema(updateFeature);
		if (features.containsKey(uid)) {
			// Only an id already in the map is replaced; an unknown uid is ignored.
			features.put(uid, updateFeature);
		}

	}

	@Override
	public void updateFeatures(long[] ids, List<Feature> listFeatures)
			throws TableException {
		// Ids and features are paired by position; null arguments or unequal lengths update
		// nothing.
		if (ids!=null&&listFeatures!=null&&ids.length > 0
				&& ids.length == listFeatures.size()) {
			int n = 0;
			for (Feature feature : listFeatures) {
				updateFeature(ids[n], feature);
				n++;
			}
		}
	}

	@Override
	public SpatialReference getSpatialReference() {
		return spatialReference;
	}

	/**
	 * Plain Field that uses its name as its alias and has no domain.
	 */
	private static class ShapefileField extends Field {

		private String name;

		private int type;

		private int length;

		public ShapefileField(String name, int type, int length) {
			this.name = name;
			this.type = type;
			this.length = length;
		}

		@Override
		public String getAlias() {

			return name;
		}

		@Override
		public int getFieldType() {

			return type;
		}

		@Override
		public String getName() {

			return name;
		}

		@Override
		public int getLength() {

			return length;
		}

		@Override
		public Domain getDomain() {
			return null;
		}

	}

	/**
	 * Custom implementation of the FeatureResult returned by the query
	 * operations of this table.
	 */
	public static class ShapefileFeatures extends FeatureResult implements
			Iterator<Object> {

		private List<Feature> features;

		/**
		 * Read position shared by hasNext, next and remove; because the result is its own
		 * iterator, a second pass starts where the first one stopped.
		 */
		private int index;

		private ShapefileFeatures() {
		}

		/**
		 * Null becomes an empty list; a List is kept as it is, and any other collection is copied.
		 */
		private void setFeatures(Collection<Feature> features) {
			if (features == null) {
				this.features = new ArrayList<Feature>();
			} else if (features instanceof List) {
				this.features = (List<Feature>) features;
			} else {
				this.features = new ArrayList<Feature>(features);
			}
		}

		@Override
		public long featureCount() {

			return features.size();
		}

		@Override
		public boolean hasNext() {

			return index < features.size();
		}

		@Override
		public Object next() {
			// Past the end this returns null instead of throwing.
			if (hasNext()) {
				return features.get(index++);
			}
			return null;
		}

		@Override
		public void remove() {
			// Steps the position back and removes the element that next returned last.
			features.remove(--index);
		}

		@Override
		public Iterator<Object> iterator() {

			return this;
		}
	}
}
