/*
 * coordinate returns the same vertex instance it was given; as a Geometry it has zero members.
 */
package geom;

/** A single point. */
public final class PointGeometry extends Geometry {
    private final Vertex point;

    public PointGeometry(Vertex point) {
        this.point = point;
    }

    public Vertex coordinate() {
        return point;
    }
}
