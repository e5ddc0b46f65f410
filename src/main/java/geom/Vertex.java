package geom;

public class Vertex {
    public double x;
    public double y;

    public Vertex(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vertex(Vertex other) {
        this(other.x, other.y);
    }

    public boolean sameAs(Vertex other) {
        return false;
    }
}
