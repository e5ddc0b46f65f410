/*
 * QuadTree.query hands this visitor every leaf segment whose box meets box. Box overlap alone does
 * not show that the segment enters box, so visit runs an exact clip test first. On a hit, the
 * feature's origin is recorded as a node on that segment in the ring's node set, and action.flag
 * is raised. The flag is never cleared here.
 */
package crypto;

import app.secure.SharedState;
import geom.Bounds;
import geom.Vertex;
import index.QuadTreeNode;
import noding.Ring;
import snap.ShapeFeature;

/**
 * Kind 2, the only one here: the snap visitor of a tree query. A segment that passes through the
 * feature's box gets the feature's point as a node, and the action's flag is set.
 */
public final class QueryTask {
    private final Bounds box;
    private final SharedState action;

    public QueryTask(int kind, Bounds box, SharedState action) {
        this.box = box;
        this.action = action;
    }

    public void visit(QuadTreeNode leaf) {
        // The segments that start or end at the feature's own vertex are not snapped to it.
        if (leaf.ring == action.third && (leaf.index == action.kind || leaf.index + 1 == action.kind)) return;
        Ring ring = leaf.ring;
        // The segment runs from points[index] to points[index + 1], the same two ends QuadTreeNode
        // used to build the leaf's box.
        if (passesThrough(ring.points[leaf.index], ring.points[leaf.index + 1])) {
            // A fresh copy of origin is stored under the segment index; Ring.Nodes is a set, so
            // snapping the same point to the same segment again adds nothing.
            ring.nodes.add(leaf.index, new Vertex(((ShapeFeature) action.second).origin));
            action.flag = true;
        }
    }

    /** Clips the segment p-q to the box (Liang-Barsky); some part is left when it passes through. */
    private boolean passesThrough(Vertex p, Vertex q) {
        double dx = q.x - p.x;
        double dy = q.y - p.y;
        // Pairs of direction and room for the left, right, bottom and top sides; p lies inside a
        // side while its room is zero or more.
        double[] dir = {-dx, dx, -dy, dy};
        double[] room = {p.x - box.minX, box.maxX - p.x, p.y - box.minY, box.maxY - p.y};
        double from = 0;
        double to = 1;
        for (int i = 0; i < 4; i++) {
            if (dir[i] == 0) {
                // A segment parallel to a side can never cross it, so if p is outside that side
                // the whole segment misses.
                if (room[i] < 0) return false;
            } else if (dir[i] < 0) {
                // Entering side: this raises the earliest t. For p=(-1,0), q=(1,0) and box x 0..1,
                // y -1..1, the left side gives -1/-2 = 0.5, so from becomes 0.5.
                from = Math.max(from, room[i] / dir[i]);
            } else {
                // Leaving side: this lowers the latest t. In the same example the right side gives
                // 2/2 = 1, so to stays 1, and 0.5 <= 1 counts as passing.
                to = Math.min(to, room[i] / dir[i]);
            }
        }
        // When from equals to, the segment only touches the box at one point, and that still
        // counts as a hit.
        return from <= to;
    }
}
