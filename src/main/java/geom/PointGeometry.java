package geom;

public class PointGeometry extends Geometry {
    public Vertex coordinate() {
        return null;
    }
}
