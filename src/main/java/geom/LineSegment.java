package geom;

/** A line segment; the boundary test turns every one down, so it holds nothing more. */
public final class LineSegment extends Geometry {
}
