package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.secure.SharedState;
import app.secure.ValueHolder;
import geom.Bounds;
import geom.Geometry;
import geom.LineSegment;
import geom.LinearRingGeometry;
import geom.PointGeometry;
import geom.Vertex;
import index.QuadTree;
import index.QuadTreeNode;
import java.util.Map;
import noding.Ring;
import org.junit.Test;
import snap.ShapeFeature;

/** ValueHolder's geometry: central vertex, intersection nodes, snapping, boundary test. */
public class ValueHolderGeometryTest {
    private static Vertex v(double x, double y) {
        return new Vertex(x, y);
    }

    @Test
    public void keepsTheVertexNearestTheCentroid() {
        assertEquals(v(2, 2), new ValueHolder(v(0, 0), v(2, 0), v(2, 2), v(0, 3)).value);
    }

    @Test
    public void noding() {
        ValueHolder noder = new ValueHolder(new SharedState(0), 0);
        Ring a = new Ring(v(0, 0), v(2, 2));
        Ring b = new Ring(v(0, 2), v(2, 0));
        noder.processIntersections(a, 0, b, 0);
        assertEquals(Map.of(v(1, 1), 0), a.nodes);
        assertEquals(Map.of(v(1, 1), 0), b.nodes);

        Ring ring = new Ring(v(0, 0), v(1, 0), v(1, 1), v(0, 0));
        noder.processIntersections(ring, 0, ring, 1);
        noder.processIntersections(ring, 0, ring, 2);
        noder.processIntersections(ring, 2, ring, 0);
        assertTrue(ring.nodes.isEmpty());
    }

    @Test
    public void insertShapeSnapsIntoSegmentsThroughTheFeature() {
        QuadTree tree = new QuadTree();
        Ring ring = new Ring(v(0, 0), v(4, 0), v(4, 4), v(8, 4), v(8, 8), v(12, 8));
        for (int i = 0; i < 5; i++) tree.items.add(new QuadTreeNode(ring, i));
        ValueHolder index = new ValueHolder(tree, 0);

        assertFalse(index.insertShape(new ShapeFeature(v(20, 20), 2), new Ring(), 0));
        ShapeFeature near = new ShapeFeature(v(2, 0), 2);
        assertTrue(index.insertShape(near, new Ring(), 0));
        assertEquals(Map.of(v(2, 0), 0), ring.nodes);
        Bounds box = near.safeBounds;
        assertEquals(1.625, box.minX, 0);
        assertEquals(2.375, box.maxX, 0);
        assertEquals(-0.375, box.minY, 0);
        assertEquals(0.375, box.maxY, 0);

        assertFalse(new ValueHolder(new QuadTree(), 0).insertShape(near, ring, 0));
    }

    @Test
    public void containsGeometryOnlyOnTheBoundary() {
        ValueHolder box = new ValueHolder(new Bounds(0, 4, 0, 3), 0);
        PointGeometry on = new PointGeometry(v(0, 1));
        LinearRingGeometry edge = new LinearRingGeometry(v(0, 0), v(4, 0), v(4, 3), v(0, 3), v(0, 0));
        LinearRingGeometry diagonal = new LinearRingGeometry(v(0, 0), v(4, 3), v(0, 3), v(0, 0));

        assertTrue(box.containsGeometry(on));
        assertFalse(box.containsGeometry(new PointGeometry(v(1, 1))));
        assertTrue(box.containsGeometry(edge));
        assertFalse(box.containsGeometry(diagonal));
        assertFalse(box.containsGeometry(new LineSegment()));
        assertTrue(box.containsGeometry(new Geometry(on, edge)));
        assertFalse(box.containsGeometry(new Geometry(on, diagonal)));
    }
}
