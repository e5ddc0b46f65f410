/*
 * Members are kept in the array passed in and read by index; geometryAt throws for an index
 * outside 0..geometryCount()-1. Subclasses call the no-argument form and so have zero members.
 */
package geom;

/** A geometry; a plain one is a collection of member geometries. */
public class Geometry {
    private final Geometry[] members;

    public Geometry(Geometry... members) {
        this.members = members;
    }

    public int geometryCount() {
        return members.length;
    }

    public Geometry geometryAt(int i) {
        return members[i];
    }
}
