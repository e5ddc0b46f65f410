package snap;

import geom.Bounds;
import geom.Vertex;

public class ShapeFeature {
    public Vertex origin;
    public double scale;
    public Bounds safeBounds;
}
