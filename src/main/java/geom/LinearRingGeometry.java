/*
 * The vertices go directly into a new Ring; as a Geometry it has zero members.
 */
package geom;

import noding.Ring;

/** A closed line through its vertices, held as a ring. */
public final class LinearRingGeometry extends Geometry {
    public final Ring sequence;

    public LinearRingGeometry(Vertex... points) {
        sequence = new Ring(points);
    }
}
