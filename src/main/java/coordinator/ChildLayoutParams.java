/*
 * Every constructor passes straight to the AndroidX coordinator params and adds no state, so its
 * only effect is being the type that CoordinatorLayout.checkLayoutParams accepts.
 */
package coordinator;

import android.view.ViewGroup;

/** A child's layout params in the coordinator; behavior comes from the AndroidX params. */
public class ChildLayoutParams extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {
    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
