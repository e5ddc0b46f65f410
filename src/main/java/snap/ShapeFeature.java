/*
 * origin and scale are fixed. safeBounds starts null and is the only field that can be set later.
 * QueryTask snaps segments to origin.
 */
package snap;

import geom.Bounds;
import geom.Vertex;

/** A point to snap at a scale; safeBounds is the box around it, set on first use. */
public final class ShapeFeature {
    public final Vertex origin;
    public final double scale;
    public Bounds safeBounds;

    public ShapeFeature(Vertex origin, double scale) {
        this.origin = origin;
        this.scale = scale;
    }
}
