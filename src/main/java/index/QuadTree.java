/*
 * Leaves for ring segments gather in items. buildLevels packs any list of nodes into parents of up
 * to four children, level by level, until one root remains. The static query walks down from a
 * node, skips children whose box misses the query box, recurses into inner nodes and hands each
 * leaf it reaches to a QueryTask.
 */
package index;

import crypto.QueryTask;
import geom.Bounds;

import java.util.ArrayList;
import java.util.List;

/** A tree of segment leaves, four children a node, built once from items on first query. */
public final class QuadTree {
    public boolean built;
    public QuadTreeNode root;
    public List<QuadTreeNode> items = new ArrayList<>();

    /** Groups the nodes of one level (-1 for the leaves) four by four until one node remains. */
    public QuadTreeNode buildLevels(List<QuadTreeNode> nodes, int level) {
        List<QuadTreeNode> parents = new ArrayList<>();
        // For example, 10 leaves make parents of 4, 4 and 2; those 3 then make one root.
        for (int i = 0; i < nodes.size(); i += 4) {
            QuadTreeNode parent = new QuadTreeNode();
            parent.children.addAll(nodes.subList(i, Math.min(i + 4, nodes.size())));
            parents.add(parent);
        }
        // nodes must hold at least one node. Even a single node gets a parent, so the root is
        // never a leaf, which query needs because it only visits children.
        return parents.size() == 1 ? parents.get(0) : buildLevels(parents, level + 1);
    }

    /** Hands each leaf under node whose box meets box to the visitor. */
    public static void query(Bounds box, QuadTreeNode node, QueryTask visitor) {
        for (QuadTreeNode child : node.children) {
            // An inner node's box is computed on its first getBounds call and then cached, so
            // children added after that call do not widen it.
            if (!child.getBounds().intersects(box)) continue;
            // A non-null ring is what marks a leaf; inner nodes have none.
            if (child.ring != null) {
                visitor.visit(child);
            } else {
                query(box, child, visitor);
            }
        }
    }
}
