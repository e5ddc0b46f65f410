/*
 * Untyped fields are shared and reinterpreted by several users, and a segment intersection test
 * runs over them. computeIntersection stores up to two Vertex points in second and sets kind to
 * their count; hasIntersection and isInteriorIntersection then read that result. Only the int
 * constructor allocates the two-slot Vertex array. The Context constructor puts a SecureRandom in
 * second instead, so computeIntersection needs an instance built with the int constructor.
 */
package app.secure;

import android.content.Context;

import java.security.SecureRandom;

import geom.Vertex;

/**
 * Shared mutable state of ValueHolder's parts. As the cipher key holder: first = the key's shared
 * preferences, second = a SecureRandom, kind = key-size code (2: 32 bytes), third = the cached key,
 * flag = key loaded.
 */
public class SharedState {
    public Object first;
    public Object second;
    public Object third;
    public int kind;
    public boolean flag;

    public SharedState(Context context) {
        first = context.getSharedPreferences("secure_keys", Context.MODE_PRIVATE);
        second = new SecureRandom();
        kind = 2;
    }

    // As the segment intersector (second = the points found, kind = their count, after
    // computeIntersection); as the snap action of insertShape (first = an empty box, second = the
    // feature, third = its ring, kind = its vertex index, flag = a node was added).

    public SharedState(int kind) {
        this.kind = kind;
        // Two slots are enough: a crossing gives one point, and a collinear overlap gives at most
        // two distinct ends.
        second = new Vertex[2];
    }

    private Vertex[] segments;

    /** Where p1-p2 meets q1-q2: no point, one, or the two ends of a collinear overlap. */
    public void computeIntersection(Vertex p1, Vertex p2, Vertex q1, Vertex q2) {
        // Kept so isInteriorIntersection can compare found points with segment p (indices 0 and 1)
        // or segment q (indices 2 and 3).
        segments = new Vertex[] {p1, p2, q1, q2};
        // Resets the count; points left in second from an earlier call are ignored beyond kind.
        kind = 0;
        // o1 and o2 give the sides of q1 and q2 relative to line p1-p2; o3 and o4 give the sides
        // of p1 and p2 relative to line q1-q2.
        double o1 = orient(p1, p2, q1);
        double o2 = orient(p1, p2, q2);
        double o3 = orient(q1, q2, p1);
        double o4 = orient(q1, q2, p2);
        // A proper crossing needs both segments' ends strictly on opposite sides of the other
        // line. A zero product, where an end touches the other line, falls to the else branch.
        if (o1 * o2 < 0 && o3 * o4 < 0) {
            // t is the position along p where the signed area against q reaches zero. For example,
            // o3 = 2 and o4 = -6 give t = 2 / 8 = 0.25, a quarter of the way from p1 to p2.
            double t = o3 / (o3 - o4);
            ((Vertex[]) second)[kind++] = new Vertex(p1.x + t * (p2.x - p1.x), p1.y + t * (p2.y - p1.y));
        } else {
            // Otherwise only ends lying on the other segment can meet it.
            addIfOn(p1, q1, q2);
            addIfOn(p2, q1, q2);
            addIfOn(q1, p1, p2);
            addIfOn(q2, p1, p2);
        }
    }

    public boolean hasIntersection() {
        return kind > 0;
    }

    /** True when a point found is not an end of segment 0 (p) or 1 (q). */
    public boolean isInteriorIntersection(int segment) {
        for (int i = 0; i < kind; i++) {
            Vertex v = ((Vertex[]) second)[i];
            // A point matching neither end of the chosen segment lies inside it.
            if (!v.sameAs(segments[2 * segment]) && !v.sameAs(segments[2 * segment + 1])) return true;
        }
        return false;
    }

    private void addIfOn(Vertex v, Vertex a, Vertex b) {
        Vertex[] found = (Vertex[]) second;
        // v is added only if fewer than two points are held, v is exactly collinear with a-b (zero
        // with no tolerance), v differs from the first point found, and v lies in a-b's bounding
        // box. With collinearity, the bounding box test puts v on the segment.
        if (kind < 2 && orient(a, b, v) == 0 && (kind == 0 || !found[0].sameAs(v))
                && Math.min(a.x, b.x) <= v.x && v.x <= Math.max(a.x, b.x)
                && Math.min(a.y, b.y) <= v.y && v.y <= Math.max(a.y, b.y)) {
            found[kind++] = v;
        }
    }

    /**
     * Twice the signed area of triangle a-b-c: positive when c is left of a to b, negative when
     * right, zero when collinear.
     */
    private static double orient(Vertex a, Vertex b, Vertex c) {
        return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
    }
}
