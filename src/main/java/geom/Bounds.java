package geom;

public class Bounds {
    public double minX;
    public double maxX;
    public double minY;
    public double maxY;

    public Bounds() {
    }

    public Bounds(double x1, double x2, double y1, double y2) {
    }

    public boolean intersects(Bounds other) {
        return false;
    }
}
