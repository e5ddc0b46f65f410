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
import java.util.Set;
import noding.Ring;
import org.junit.Test;
import snap.ShapeFeature;

/** ValueHolder's geometry: central vertex, intersection nodes, snapping, boundary test. */
public class ValueHolderGeometryTest {
    private static Vertex v(double x, double y) {
        return new Vertex(x, y);
    }

    private static Map.Entry<Integer, Vertex> node(int segment, double x, double y) {
        return Map.entry(segment, v(x, y));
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
        assertEquals(Set.of(node(0, 1, 1)), a.nodes);
        assertEquals(Set.of(node(0, 1, 1)), b.nodes);
        noder.processIntersections(a, 0, b, 0);
        assertEquals(Set.of(node(0, 1, 1)), a.nodes);

        Ring bowTie = new Ring(v(0, 0), v(4, 4), v(4, 0), v(0, 4), v(0, 0));
        noder.processIntersections(bowTie, 0, bowTie, 2);
        assertEquals(Set.of(node(0, 2, 2), node(2, 2, 2)), bowTie.nodes);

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
        assertEquals(Set.of(node(0, 2, 0)), ring.nodes);
        Bounds box = near.safeBounds;
        assertEquals(1.625, box.minX, 0);
        assertEquals(2.375, box.maxX, 0);
        assertEquals(-0.375, box.minY, 0);
        assertEquals(0.375, box.maxY, 0);

        assertFalse(new ValueHolder(new QuadTree(), 0).insertShape(near, ring, 0));

        Vertex[] points = new Vertex[21];
        for (int i = 0; i <= 20; i++) points[i] = v(i, 0);
        Ring line = new Ring(points);
        QuadTree lineTree = new QuadTree();
        for (int i = 0; i < 20; i++) lineTree.items.add(new QuadTreeNode(line, i));
        assertTrue(new ValueHolder(lineTree, 0).insertShape(new ShapeFeature(v(7.5, 0.3), 1), new Ring(), 0));
        assertEquals(Set.of(node(6, 7.5, 0.3), node(7, 7.5, 0.3), node(8, 7.5, 0.3)), line.nodes);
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
