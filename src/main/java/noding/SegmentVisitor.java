/*
 * Each of the two segments is given as a ring plus the index of its first point.
 */
package noding;

public interface SegmentVisitor {
    void processIntersections(Ring edge, int edgeIndex, Ring otherEdge, int otherEdgeIndex);
}
