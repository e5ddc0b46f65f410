/*
 * A leaf's box is fixed at construction from its two segment ends. An inner node's box is the
 * union of its children's boxes, worked out on first request. QuadTree.buildLevels fills the
 * children, and QuadTree.query reads the boxes and a leaf's ring and index.
 */
package index;

import geom.Bounds;
import geom.Vertex;
import noding.Ring;

import java.util.ArrayList;
import java.util.List;

/** A tree node over its children, or a leaf holding one segment of a ring. */
public final class QuadTreeNode {
    public final List<QuadTreeNode> children = new ArrayList<>();
    public final Ring ring;
    public final int index;
    private Bounds bounds;

    public QuadTreeNode() {
        // An inner node has no ring, index -1 and a null box until getBounds runs.
        this(null, -1);
    }

    /** A leaf for the segment of ring that starts at index. */
    public QuadTreeNode(Ring ring, int index) {
        this.ring = ring;
        this.index = index;
        if (ring != null) {
            // index + 1 must be a valid index into points, so a ring of n points has leaves 0 to
            // n-2.
            Vertex a = ring.points[index];
            Vertex b = ring.points[index + 1];
            // For example, ends (3,1) and (0,4) give x 0..3 and y 1..4.
            bounds = new Bounds(Math.min(a.x, b.x), Math.max(a.x, b.x), Math.min(a.y, b.y), Math.max(a.y, b.y));
        }
    }

    /** The box around the node's segment or children, computed once. */
    public Bounds getBounds() {
        // An inner node with no children keeps the empty box, which intersects nothing, so query
        // never enters it.
        if (bounds == null) {
            Bounds b = new Bounds();
            for (QuadTreeNode child : children) {
                Bounds c = child.getBounds();
                b = new Bounds(Math.min(b.minX, c.minX), Math.max(b.maxX, c.maxX), Math.min(b.minY, c.minY), Math.max(b.maxY, c.maxY));
            }
            bounds = b;
        }
        return bounds;
    }
}
