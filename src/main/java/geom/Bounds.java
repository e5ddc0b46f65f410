/*
 * Immutable box held as min and max per axis and compared only through intersects. The no-argument
 * form is the start value that QuadTreeNode.getBounds widens with min and max.
 */
package geom;

/** An axis-aligned box; the empty box has min above max and meets nothing. */
public final class Bounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;

    public Bounds() {
        // Because min is +infinity and max is -infinity, the first min/max merge takes the other
        // box's values exactly.
        this(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY);
    }

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /** True when the two boxes share a point, edges included. */
    public boolean intersects(Bounds o) {
        // For example, x 0..1 meets x 1..2 because touching edges count, while the empty box fails
        // at once since its maxX is -infinity.
        return o.minX <= maxX && o.maxX >= minX && o.minY <= maxY && o.maxY >= minY;
    }
}
