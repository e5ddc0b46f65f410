package noding;

import geom.Vertex;

import java.util.HashMap;

/** A line through its points, and the nodes found on its segments. */
public final class Ring {
    public final Vertex[] points;
    public final Nodes nodes = new Nodes();

    public Ring(Vertex... points) {
        this.points = points;
    }

    /** Each node with the index of the segment it lies on; a node found twice is kept once. */
    public static final class Nodes extends HashMap<Vertex, Integer> {
        public void add(int segment, Vertex node) {
            put(node, segment);
        }
    }
}
