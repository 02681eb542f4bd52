// Stand-in for com.esri.core.geometry.GeometryEngine of the ArcGIS Runtime SDK for Android 10.2: Esri JSON
// in and out (Jackson 1), and the spatial operations the app calls, handed on to JTS (overlay, relations,
// distance) and proj4j (projection). Polygon rings are read with the even-odd rule, whatever their
// orientation; results come back with clockwise outer rings.
package com.esri.core.geometry;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.TextNode;
import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.algorithm.PointLocation;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Location;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.util.GeometryFixer;
import org.locationtech.jts.operation.overlayng.OverlayNG;
import org.locationtech.jts.operation.overlayng.OverlayNGRobust;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GeometryEngine {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final GeometryFactory JTS = new GeometryFactory();

    public static MapGeometry jsonToGeometry(JsonParser parser) {
        JsonNode node;
        try {
            node = MAPPER.readTree(parser);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        if (node == null) {
            throw new IllegalArgumentException("no geometry in the JSON");
        }
        Geometry geometry;
        if (node.has("rings")) {
            geometry = readPaths(node.get("rings"), new Polygon());
        } else if (node.has("paths")) {
            geometry = readPaths(node.get("paths"), new Polyline());
        } else if (node.has("xmin")) {
            geometry = node.get("xmin").isNumber() ? new Envelope(node.get("xmin").asDouble(),
                    node.get("ymin").asDouble(), node.get("xmax").asDouble(), node.get("ymax").asDouble())
                    : new Envelope();
        } else {
            // Esri JSON multipoints, keyed "points", also reach this branch and come back as an
            // empty Point in this stub, whereas the Esri engine reads them as a MultiPoint.
            Point point = new Point();
            if (node.path("x").isNumber()) {
                point = new Point(node.get("x").asDouble(), node.get("y").asDouble(), node.path("z").asDouble());
            }
            geometry = point;
        }
        JsonNode sr = node.path("spatialReference");
        SpatialReference reference = sr.has("wkid") ? SpatialReference.create(sr.get("wkid").asInt())
                : sr.has("wkt") ? SpatialReference.create(sr.get("wkt").asText()) : null;
        return new MapGeometry(geometry, reference);
    }

    private static Geometry readPaths(JsonNode paths, MultiPath target) {
        for (JsonNode path : paths) {
            int n = path.size();
            // rings repeat their first vertex at the end in Esri JSON; it is implied here
            if (target.isClosed() && n > 1 && path.get(0).get(0).asDouble() == path.get(n - 1).get(0).asDouble()
                    && path.get(0).get(1).asDouble() == path.get(n - 1).get(1).asDouble()) {
                n--;
            }
            for (int i = 0; i < n; i++) {
                // Only x and y of each vertex are read here, so a third (z) or fourth (m) value in
                // a vertex array is dropped, whereas the Esri engine keeps them when hasZ or hasM
                // is set; geometryToJson likewise writes only x and y for paths and rings.
                double x = path.get(i).get(0).asDouble(), y = path.get(i).get(1).asDouble();
                if (i == 0) {
                    target.startPath(x, y);
                } else {
                    target.lineTo(x, y);
                }
            }
        }
        return target;
    }

    public static String geometryToJson(SpatialReference spatialReference, Geometry geometry) {
        StringBuilder json = new StringBuilder("{");
        if (geometry instanceof Point) {
            Point p = (Point) geometry;
            json.append(p.isEmpty() ? "\"x\":null,\"y\":null" : "\"x\":" + num(p.getX()) + ",\"y\":" + num(p.getY()));
            if (!p.isEmpty() && p.getZ() != 0) {
                json.append(",\"z\":").append(num(p.getZ()));
            }
        } else if (geometry instanceof Envelope) {
            Envelope e = (Envelope) geometry;
            json.append(e.isEmpty() ? "\"xmin\":null" : "\"xmin\":" + num(e.getXMin()) + ",\"ymin\":" + num(e.getYMin())
                    + ",\"xmax\":" + num(e.getXMax()) + ",\"ymax\":" + num(e.getYMax()));
        } else {
            MultiPath m = (MultiPath) geometry;
            json.append(m.isClosed() ? "\"rings\":[" : "\"paths\":[");
            for (int path = 0; path < m.getPathCount(); path++) {
                json.append(path > 0 ? ",[" : "[");
                int start = m.getPathStart(path), end = m.getPathEnd(path);
                boolean close = m.isClosed() && !same(m.points.get(start), m.points.get(end - 1));
                for (int i = start; i < end + (close ? 1 : 0); i++) {
                    double[] p = m.points.get(i < end ? i : start);
                    json.append(i > start ? ",[" : "[").append(num(p[0])).append(',').append(num(p[1])).append(']');
                }
                json.append(']');
            }
            json.append(']');
        }
        if (spatialReference != null) {
            json.append(",\"spatialReference\":").append(spatialReference.getID() > 0
                    ? "{\"wkid\":" + spatialReference.getID() + "}"
                    : "{\"wkt\":" + TextNode.valueOf(spatialReference.getWkt()) + "}");
        }
        return json.append('}').toString();
    }

    /** The number as JSON writes it, without an exponent. */
    private static String num(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) ? "null" : BigDecimal.valueOf(value).toPlainString();
    }

    private static boolean same(double[] a, double[] b) {
        return a[0] == b[0] && a[1] == b[1];
    }

    /**
     * The spatial reference is ignored in this stub, so containment is tested exactly, with no
     * tolerance, whereas the Esri engine applies the reference's tolerance to this relation.
     */
    public static boolean contains(Geometry container, Geometry contained, SpatialReference spatialReference) {
        return !container.isEmpty() && !contained.isEmpty() && toJts(container).contains(toJts(contained));
    }

    /** True when the two come within the spatial reference's tolerance of each other. */
    public static boolean intersects(Geometry a, Geometry b, SpatialReference spatialReference) {
        if (a.isEmpty() || b.isEmpty()) {
            return false;
        }
        double tolerance = spatialReference == null ? 0 : spatialReference.getTolerance();
        org.locationtech.jts.geom.Geometry ja = toJts(a), jb = toJts(b);
        return tolerance > 0 ? ja.isWithinDistance(jb, tolerance) : ja.intersects(jb);
    }

    /** The common part, of the lower dimension of the two (a polygon and a line give a Polyline). */
    public static Geometry intersect(Geometry a, Geometry b, SpatialReference spatialReference) {
        return overlay(a, b, OverlayNG.INTERSECTION, Math.min(dimension(a), dimension(b)));
    }

    /**
     * As with intersect and union, the spatial reference is ignored here and JTS overlays the
     * exact coordinates, whereas the Esri engine snaps vertices within the reference's tolerance
     * while it builds the result.
     */
    public static Geometry difference(Geometry a, Geometry b, SpatialReference spatialReference) {
        return overlay(a, b, OverlayNG.DIFFERENCE, dimension(a));
    }

    /** Null for no geometries. */
    public static Geometry union(Geometry[] geometries, SpatialReference spatialReference) {
        List<org.locationtech.jts.geom.Geometry> all = new ArrayList<>();
        int dimension = -1;
        for (Geometry g : geometries == null ? new Geometry[0] : geometries) {
            if (g != null && !g.isEmpty()) {
                all.add(toJts(g));
                dimension = Math.max(dimension, dimension(g));
            }
        }
        return dimension < 0 ? null : fromJts(OverlayNGRobust.union(all), dimension);
    }

    public static double distance(Geometry a, Geometry b, SpatialReference spatialReference) {
        return toJts(a).distance(toJts(b));
    }

    /** Null when either system has no projection that the stand-in knows. */
    public static Geometry project(Geometry geometry, SpatialReference from, SpatialReference to) {
        if (from == null || to == null || from.getCRS() == null || to.getCRS() == null) {
            return null;
        }
        CoordinateTransform transform = new CoordinateTransformFactory().createTransform(from.getCRS(), to.getCRS());
        if (geometry instanceof Point) {
            Point p = (Point) geometry;
            double[] xy = project(transform, p.getX(), p.getY());
            return new Point(xy[0], xy[1], p.getZ());
        }
        if (geometry instanceof Envelope) {
            Envelope e = (Envelope) geometry, out = new Envelope();
            for (double[] corner : new double[][]{{e.getXMin(), e.getYMin()}, {e.getXMax(), e.getYMax()},
                    {e.getXMin(), e.getYMax()}, {e.getXMax(), e.getYMin()}}) {
                double[] xy = project(transform, corner[0], corner[1]);
                out.merge(new Envelope(xy[0], xy[1], xy[0], xy[1]));
            }
            return out;
        }
        MultiPath m = (MultiPath) geometry.copy();
        for (int i = 0; i < m.points.size(); i++) {
            m.points.set(i, project(transform, m.points.get(i)[0], m.points.get(i)[1]));
        }
        return m;
    }

    private static double[] project(CoordinateTransform transform, double x, double y) {
        ProjCoordinate out = transform.transform(new ProjCoordinate(x, y), new ProjCoordinate());
        return new double[]{out.x, out.y};
    }

    private static int dimension(Geometry g) {
        return g instanceof Point ? 0 : g instanceof Polyline ? 1 : 2;
    }

    private static Geometry overlay(Geometry a, Geometry b, int operation, int dimension) {
        if (a.isEmpty() || (b.isEmpty() && operation == OverlayNG.INTERSECTION)) {
            return fromJts(JTS.createGeometryCollection(), dimension);
        }
        if (b.isEmpty()) {
            return a.copy();
        }
        return fromJts(OverlayNGRobust.overlay(toJts(a), toJts(b), operation), dimension);
    }

    private static org.locationtech.jts.geom.Geometry toJts(Geometry g) {
        if (g instanceof Point) {
            return JTS.createPoint(new Coordinate(((Point) g).getX(), ((Point) g).getY()));
        }
        if (g instanceof Envelope) {
            Envelope e = (Envelope) g;
            return JTS.toGeometry(new org.locationtech.jts.geom.Envelope(e.getXMin(), e.getXMax(), e.getYMin(), e.getYMax()));
        }
        MultiPath m = (MultiPath) g;
        List<Coordinate[]> paths = new ArrayList<>();
        for (int path = 0; path < m.getPathCount(); path++) {
            int start = m.getPathStart(path), end = m.getPathEnd(path), closed = m.isClosed() ? 1 : 0;
            if (end - start < (closed == 1 ? 3 : 1)) {
                continue;
            }
            Coordinate[] c = new Coordinate[Math.max(2, end - start + closed)];
            for (int i = 0; i < c.length; i++) {
                double[] p = m.points.get(start + i < end ? start + i : start);
                c[i] = new Coordinate(p[0], p[1]);
            }
            paths.add(c);
        }
        if (!m.isClosed()) {
            LineString[] lines = new LineString[paths.size()];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = JTS.createLineString(paths.get(i));
            }
            return JTS.createMultiLineString(lines);
        }
        // even-odd rule: a ring inside an even number of other rings bounds an area, the others holes
        int n = paths.size();
        int[] depth = new int[n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                depth[i] += j != i && inside(paths.get(i), paths.get(j)) ? 1 : 0;
            }
        }
        List<org.locationtech.jts.geom.Polygon> polygons = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (depth[i] % 2 != 0) {
                continue;
            }
            List<LinearRing> holes = new ArrayList<>();
            for (int j = 0; j < n; j++) {
                if (depth[j] == depth[i] + 1 && inside(paths.get(j), paths.get(i))) {
                    holes.add(JTS.createLinearRing(paths.get(j)));
                }
            }
            polygons.add(JTS.createPolygon(JTS.createLinearRing(paths.get(i)), holes.toArray(new LinearRing[0])));
        }
        org.locationtech.jts.geom.Geometry result = polygons.size() == 1 ? polygons.get(0)
                : JTS.createMultiPolygon(polygons.toArray(new org.locationtech.jts.geom.Polygon[0]));
        return result.isValid() ? result : GeometryFixer.fix(result);
    }

    /** Whether a ring lies inside another, judged by its first vertex off the other's boundary. */
    private static boolean inside(Coordinate[] ring, Coordinate[] other) {
        for (Coordinate c : ring) {
            int where = PointLocation.locateInRing(c, other);
            if (where != Location.BOUNDARY) {
                return where == Location.INTERIOR;
            }
        }
        return false;
    }

    private static Geometry fromJts(org.locationtech.jts.geom.Geometry jts, int dimension) {
        Geometry out = dimension == 0 ? new Point() : dimension == 1 ? new Polyline() : new Polygon();
        add(jts, out);
        return out;
    }

    private static void add(org.locationtech.jts.geom.Geometry jts, Geometry out) {
        if (jts instanceof GeometryCollection) {
            for (int i = 0; i < jts.getNumGeometries(); i++) {
                add(jts.getGeometryN(i), out);
            }
        } else if (out instanceof Point && jts instanceof org.locationtech.jts.geom.Point && out.isEmpty()) {
            ((Point) out).setX(jts.getCoordinate().x);
            ((Point) out).setY(jts.getCoordinate().y);
        } else if (out instanceof Polyline && jts instanceof LineString) {
            addPath((MultiPath) out, jts.getCoordinates(), false);
        } else if (out instanceof Polygon && jts instanceof org.locationtech.jts.geom.Polygon) {
            org.locationtech.jts.geom.Polygon polygon = (org.locationtech.jts.geom.Polygon) jts;
            addPath((MultiPath) out, polygon.getExteriorRing().getCoordinates(), true);
            for (int i = 0; i < polygon.getNumInteriorRing(); i++) {
                addPath((MultiPath) out, polygon.getInteriorRingN(i).getCoordinates(), false);
            }
        }
    }

    /** Adds a path; for a ring, drops the closing vertex and turns it clockwise (outer) or not (hole). */
    private static void addPath(MultiPath out, Coordinate[] c, boolean outer) {
        if (c.length == 0) {
            return;
        }
        int n = c.length;
        boolean reverse = false;
        if (out.isClosed()) {
            n--;
            reverse = Orientation.isCCW(c) == outer;
        }
        for (int i = 0; i < n; i++) {
            Coordinate p = c[reverse ? n - 1 - i : i];
            if (i == 0) {
                out.startPath(p.x, p.y);
            } else {
                out.lineTo(p.x, p.y);
            }
        }
    }
}
