package app.secure;

import android.content.Context;

import geom.Vertex;

/**
 * Shared mutable state of ValueHolder's parts. As the cipher key holder: first = the key's shared
 * preferences, second = a RandomBytes, kind = key-size code (2: 32 bytes), third = the cached key,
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
        second = new RandomBytes();
        kind = 2;
    }

    public SharedState(int kind) {
        this.kind = kind;
    }

    public void computeIntersection(Vertex p1, Vertex p2, Vertex q1, Vertex q2) {
    }

    public boolean hasIntersection() {
        return false;
    }

    public boolean isInteriorIntersection(int segment) {
        return false;
    }
}
