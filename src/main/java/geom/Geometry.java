package geom;

public class Geometry {
    public int geometryCount() {
        return 0;
    }

    public Geometry geometryAt(int index) {
        return null;
    }
}
