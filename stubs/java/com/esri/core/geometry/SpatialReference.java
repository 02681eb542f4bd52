// Stand-in for com.esri.core.geometry.SpatialReference of the ArcGIS Runtime SDK for Android 10.2: a
// coordinate system given by WKID or WKT. toString() gives the WKT (so "PROJCS[" tells a projected one);
// projection is done by proj4j from the WKT's projection, parameters and spheroid.
package com.esri.core.geometry;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpatialReference {
    private static final String WGS84 = "GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\","
            + "SPHEROID[\"WGS_1984\",6378137.0,298.257223563]],PRIMEM[\"Greenwich\",0.0],"
            + "UNIT[\"Degree\",0.0174532925199433]]";
    private static final String WEB_MERCATOR = "PROJCS[\"WGS_1984_Web_Mercator_Auxiliary_Sphere\","
            + WGS84 + ",PROJECTION[\"Mercator_Auxiliary_Sphere\"],PARAMETER[\"False_Easting\",0.0],"
            + "PARAMETER[\"False_Northing\",0.0],PARAMETER[\"Central_Meridian\",0.0],"
            + "PARAMETER[\"Standard_Parallel_1\",0.0],PARAMETER[\"Auxiliary_Sphere_Type\",0.0],"
            + "UNIT[\"Meter\",1.0]]";
    private static final Pattern PARAMETER = Pattern.compile("PARAMETER\\[\"([^\"]+)\",\\s*([-+0-9.eE]+)");
    private static final Pattern SPHEROID = Pattern.compile("SPHEROID\\[\"[^\"]*\",\\s*([-+0-9.eE]+),\\s*([-+0-9.eE]+)");
    private static final Pattern PROJECTION = Pattern.compile("PROJECTION\\[\"([^\"]+)\"");
    private static final Pattern UNIT = Pattern.compile("UNIT\\[\"[^\"]*\",\\s*([-+0-9.eE]+)\\]*$");

    private final int wkid;
    private final String wkt;
    private CoordinateReferenceSystem crs;

    private SpatialReference(int wkid, String wkt) {
        this.wkid = wkid;
        this.wkt = wkt;
    }

    public static SpatialReference create(int wkid) {
        // Only WKID 4326 and the Web Mercator IDs 3857, 102100 and 102113 get a WKT in this stub,
        // while the SDK knows the definitions of many more WKIDs; any other ID keeps a null WKT
        // here, so isProjected guesses from the ID range and getCRS gives null.
        String wkt = wkid == 4326 ? WGS84
                : wkid == 3857 || wkid == 102100 || wkid == 102113 ? WEB_MERCATOR : null;
        return new SpatialReference(wkid, wkt);
    }

    /** A null or blank WKT gives no spatial reference. */
    public static SpatialReference create(String wkt) {
        return wkt == null || wkt.trim().isEmpty() ? null : new SpatialReference(0, wkt.trim());
    }

    int getID() { return wkid; }

    String getWkt() { return wkt; }

    boolean isProjected() {
        return wkt != null ? wkt.toUpperCase(Locale.US).startsWith("PROJCS[") : wkid < 4000 || wkid >= 5000;
    }

    /** Meters per coordinate unit: the WKT's linear unit, or a degree at the equator. */
    public double getMetersPerUnit() {
        if (!isProjected()) {
            return Math.PI * 6378137.0 / 180;
        }
        Matcher unit = wkt == null ? null : UNIT.matcher(wkt);
        return unit != null && unit.find() ? Double.parseDouble(unit.group(1)) : 1;
    }

    /** The distance under which two coordinates count as the same. */
    double getTolerance() {
        return isProjected() ? 0.001 / getMetersPerUnit() : 1e-8;
    }

    /** The proj4j system for the WKT, or null when its projection is not one named below. */
    synchronized CoordinateReferenceSystem getCRS() {
        if (crs != null || wkt == null) {
            return crs;
        }
        String upper = wkt.toUpperCase(Locale.US);
        StringBuilder p = new StringBuilder();
        Matcher projection = PROJECTION.matcher(upper);
        if (!isProjected()) {
            p.append("+proj=longlat");
        } else if (!projection.find()) {
            return null;
        } else if (projection.group(1).contains("AUXILIARY_SPHERE") || upper.contains("WEB_MERCATOR")) {
            p.append("+proj=merc +a=6378137 +b=6378137");
        } else if (projection.group(1).contains("TRANSVERSE_MERCATOR") || projection.group(1).contains("GAUSS")) {
            p.append("+proj=tmerc");
        } else if (projection.group(1).contains("MERCATOR")) {
            p.append("+proj=merc");
        } else if (projection.group(1).contains("LAMBERT_CONFORMAL_CONIC")) {
            p.append("+proj=lcc");
        } else if (projection.group(1).contains("ALBERS")) {
            p.append("+proj=aea");
        } else {
            // Any projection not named above gives no proj4j system here, whereas the SDK's
            // projection engine supports far more projections.
            return null;
        }
        Matcher spheroid = SPHEROID.matcher(upper);
        if (!p.toString().contains("+a=") && spheroid.find()) {
            double a = Double.parseDouble(spheroid.group(1)), rf = Double.parseDouble(spheroid.group(2));
            p.append(" +a=").append(a).append(" +b=").append(rf == 0 ? a : a * (1 - 1 / rf));
        }
        Matcher parameter = PARAMETER.matcher(upper);
        while (parameter.find()) {
            String name = parameter.group(1), key = name.equals("FALSE_EASTING") ? "x_0"
                    : name.equals("FALSE_NORTHING") ? "y_0"
                    : name.equals("CENTRAL_MERIDIAN") || name.equals("LONGITUDE_OF_CENTER") ? "lon_0"
                    : name.equals("SCALE_FACTOR") ? "k_0"
                    : name.equals("LATITUDE_OF_ORIGIN") || name.equals("LATITUDE_OF_CENTER") ? "lat_0"
                    : name.equals("STANDARD_PARALLEL_1") ? (p.indexOf("merc") > 0 ? "lat_ts" : "lat_1")
                    : name.equals("STANDARD_PARALLEL_2") ? "lat_2" : null;
            if (key != null) {
                p.append(" +").append(key).append('=').append(parameter.group(2));
            }
        }
        if (isProjected()) {
            p.append(" +to_meter=").append(getMetersPerUnit());
        }
        crs = new CRSFactory().createFromParameters(null, p.toString());
        return crs;
    }

    @Override
    public String toString() {
        return wkt != null ? wkt : "[wkid: " + wkid + "]";
    }
}
