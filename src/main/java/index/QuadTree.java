package index;

import java.util.List;

import crypto.QueryTask;
import geom.Bounds;

public class QuadTree {
    public boolean built;
    public QuadTreeNode root;
    public List<Object> items;

    public QuadTreeNode buildLevels(List<Object> items, int level) {
        return null;
    }

    public static void query(Bounds box, QuadTreeNode node, QueryTask visitor) {
    }
}
