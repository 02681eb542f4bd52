/*
 * Builds an ArcGIS FeatureLayer whose spatial reference and renderer come from a metadata table
 * inside a keyed SQLite file. Construction runs initFromMetadata, which opens the file at
 * layerPath, applies layerKey and reads name/value rows into valuesMap. From that map it takes
 * "wkt" for the spatial reference, "rendererfield" for the field list, and "renderer" JSON for the
 * symbol and renderer. Failures are printed, not thrown, and the statement and database are closed
 * in finally. Spatial reference, fixed extents and visibility are then set whatever happened
 * earlier.
 */
package com.melranex.hy.layer

import com.esri.android.map.FeatureLayer
import com.esri.core.geodatabase.GeodatabaseFeatureTable
import com.esri.core.geometry.Envelope
import com.esri.core.geometry.SpatialReference
import com.esri.core.renderer.Renderer
import com.esri.core.renderer.SimpleRenderer
import com.esri.core.renderer.UniqueValueRenderer
import com.esri.core.symbol.CompositeSymbol
import com.esri.core.symbol.Symbol
import com.esri.core.symbol.SymbolHelper

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.RejectedExecutionException

import jsqlite.Database
import jsqlite.Stmt

import org.codehaus.jackson.JsonProcessingException
import org.codehaus.jackson.map.ObjectMapper
import org.codehaus.jackson.node.ArrayNode
import org.json.JSONArray
import org.json.JSONException

class MelranexFeatureLayer(val layerPath: String, val layerKey: ByteArray, table: GeodatabaseFeatureTable) : FeatureLayer(table) {
    override fun initLayer() {
        super.initLayer()
    }

    /**
     * Null until the metadata rows are read; when a name repeats, the later row overwrites the
     * earlier value.
     */
    private var valuesMap: HashMap<String, String>? = null
    private var layerShapeType: String? = null
    private var symbol: Symbol? = null
    /**
     * Stays empty unless the renderer JSON has symbol.type; the simple-renderer branch checks it
     * to decide whether a symbol was already built.
     */
    private var symbolType = ""
    /**
     * Declared above the init block on purpose: Kotlin runs initializers in source order, so
     * moving init higher would leave this null inside initFromMetadata.
     */
    private val database = Database()
    /**
     * Filled last, in array order, so it stays empty if any earlier step throws.
     */
    private val renderFields=ArrayList<String>()

    /**
     * Only RejectedExecutionException is swallowed here; initFromMetadata catches and prints everything
     * else itself, so construction does not fail on bad metadata.
     */
    init {
        try {
            initFromMetadata()
        } catch (ex: RejectedExecutionException) {

        }
    }
    private fun initFromMetadata() {
        // try opening db
        var stmt: Stmt? = null
        // Kept outside the try so setDefaultSpatialReference still receives it after a later
        // failure; it stays null if reading fails before "wkt" is used.
        var sr: SpatialReference? = null
        val file = File(layerPath)
        val exist: Boolean = file.exists()

        try {
            database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READWRITE)
            database.key(layerKey)
            stmt = database.prepare("select name,value from metadata;")


            // Populate a HashMap for easy access
            valuesMap = HashMap()
            while (stmt!!.step()) {
                val key = stmt!!.column_string(0)
                val value = stmt!!.column_string(1)
                // Rows with a null value are dropped, so a null value and a missing name both read
                // as absent from the map.
                if (value != null) {  // skip null values
                    valuesMap!![key] = value
                }
            }
            stmt!!.close()

            val wkt = valuesMap!!["wkt"]
            sr = SpatialReference.create(wkt)

            layerShapeType = valuesMap!!["shapetype"]

            val renderfields = valuesMap!!["rendererfield"]
            // Expects a JSON array of field names; a parse failure here is caught below, and the
            // renderer is then never set.
            val ja = JSONArray(renderfields)

            val mapper = ObjectMapper()
            val rootNode = mapper.readTree(valuesMap!!["renderer"].toString())
            if (rootNode != null) {
                val symbolinfo = rootNode["symbol"]
                if (symbolinfo != null) {
                    val type = symbolinfo["type"]
                    if (type != null) {
                        symbolType = type.textValue

                        if ("esriCS" == symbolType)//复合符号
                        {
                            val compositesymbol = CompositeSymbol()
                            // Each element is parsed in array order and added to the composite;
                            // any failure is wrapped and ends up in the generic catch.
                            val markets = symbolinfo["symbols"] as ArrayNode
                            try {
                                val len = markets.size()
                                for (i in 0 until len) {
                                    val a= SymbolHelper.parseSymbol(markets.get(i))
                                    compositesymbol.add(a!!)
                                }
                            } catch (ex: Exception) {
                                throw RuntimeException(ex)
                            }
                            symbol = compositesymbol
                        } else if ("esriSMS" == symbolType)//普通点的符号
                        {
                            symbol = MelranexSimpleMarketsymbol(symbolinfo)
                        }
                    }
                }
            }

            if (rootNode != null) {
                var renderer: Renderer
                // only 'simple' and unique value renderers are handled
                if (rootNode["type"].asText() == "simple") {
                    // Composite and simple-marker symbols built above are kept; every other symbol
                    // type is parsed here from the same node.
                    if ("esriSMS" == symbolType || "esriCS" == symbolType) {
                    }
                    else
                    {
                        symbol = SymbolHelper.parseSymbol(rootNode["symbol"])
                    }

                    renderer = SimpleRenderer(symbol)
                } else { // unique value renderer
                    renderer = UniqueValueRenderer(rootNode)
                }
                setRenderer(renderer)
            } else {
                // renderer json missing or corrupt
                throw NullPointerException()
            }


            val sql = StringBuilder()
            //select geometry.shape,geometry.sp_id,attribute.MAPCODE,attribute.ROADNAME from geometry left join attribute on geometry.sp_id=attribute.sp_id
            sql.append(String.format("select geometry.shape,geometry.sp_id"))
            // With an empty array no attribute columns or join are added, giving just "select
            // geometry.shape,geometry.sp_id FROM geometry".
            if (ja.length()>0) {
                for (i in 0 until ja.length()) {
                    val fieldname = ja.getString(i)
                    sql.append(String.format(",attribute.%s", fieldname))
                }
            }
            sql.append(" FROM geometry")
            if (ja.length()>0) {
               sql.append(" left join attribute on geometry.sp_id=attribute.sp_id")
            }
            for (i in 0 until ja.length()) {
                val fieldname = ja.getString(i)
                renderFields.add(fieldname)
            }
        } catch (e: jsqlite.Exception) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike; close errors are printed so they cannot mask the
            // first exception.
            if (stmt != null) {
                try {
                    stmt.close()
                } catch (e: jsqlite.Exception) {
                    e.printStackTrace()
                }
            }
            try {
                database.close()
            } catch (e: jsqlite.Exception) {
                e.printStackTrace()
            }
        }

        // Executes after finally even when the metadata could not be read.
        setDefaultSpatialReference(sr)
        // Full and initial extents use the same fixed envelope (xmin, ymin, xmax, ymax), not one
        // computed from the layer data.
        setFullExtent(Envelope(3.547285625E07,3.12560025E06,3.550716975E07,3.18673975E06))
        setInitialExtent(Envelope(3.547285625E07,3.12560025E06, 3.550716975E07,3.18673975E06))
        setVisible(true)
    }
}
