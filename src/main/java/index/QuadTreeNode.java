package index;

import java.util.ArrayList;
import java.util.List;

import geom.Bounds;

public class QuadTreeNode {
    public final List<QuadTreeNode> children = new ArrayList<>();

    public Bounds getBounds() {
        return null;
    }
}
