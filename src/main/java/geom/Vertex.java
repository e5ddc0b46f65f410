/*
 * Immutable coordinate pair. equals and sameAs compare the exact double values with no tolerance,
 * which is what Ring.Nodes relies on when it drops duplicate nodes.
 */
package geom;

/** A point in the plane. */
public final class Vertex {
    public final double x;
    public final double y;

    public Vertex(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vertex(Vertex other) {
        this(other.x, other.y);
    }

    /**
     * This uses plain ==, so 1.0 and 1.0000001 are different points.
     */
    public boolean sameAs(Vertex other) {
        return x == other.x && y == other.y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vertex && sameAs((Vertex) o);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
