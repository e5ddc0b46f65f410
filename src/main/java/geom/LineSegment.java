package geom;

public class LineSegment extends Geometry {
}
