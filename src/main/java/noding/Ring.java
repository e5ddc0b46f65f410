/*
 * points is the array passed in, not a copy, and segment i runs from points[i] to points[i + 1].
 * QuadTreeNode reads points to build leaves, and QueryTask adds to nodes.
 */
package noding;

import geom.Vertex;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.HashSet;
import java.util.Map;

/** A line through its points, and the nodes found on its segments. */
public final class Ring {
    public final Vertex[] points;
    public final Nodes nodes = new Nodes();

    public Ring(Vertex... points) {
        this.points = points;
    }

    /** Each node with the index of the segment it lies on; a node found twice on one segment is kept once. */
    public static final class Nodes extends HashSet<Map.Entry<Integer, Vertex>> {
        /**
         * Entries compare by segment number and vertex value, so adding (2, v) twice keeps one
         * entry, while the same vertex on segments 2 and 3 is kept twice.
         */
        public void add(int segment, Vertex node) {
            add(new SimpleImmutableEntry<>(segment, node));
        }
    }
}
