/*
 * onDraw lets the AndroidX layout draw first and then paints the status-bar drawable over the top
 * strip, so the strip covers whatever the parent drew there. Both lastInsets and
 * drawStatusBarBackground are public and must be set from outside; nothing in this class updates
 * them. The layout-param overrides make every child end up with ChildLayoutParams.
 */
package coordinator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

/**
 * The AndroidX CoordinatorLayout with the last insets and the status-bar draw flag; it paints its
 * status-bar background over the last insets' top while the flag is set, and gives its children
 * ChildLayoutParams.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * While this is null, onDraw takes the top inset as 0 and paints nothing.
     */
    public WindowInsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        Drawable background = getStatusBarBackground();
        int inset = lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
        // All three conditions must hold; for example, a top inset of 63 px paints the drawable
        // over x from 0 to the width and y from 0 to 63.
        if (drawStatusBarBackground && background != null && inset > 0) {
            background.setBounds(0, 0, getWidth(), inset);
            background.draw(c);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Plain AndroidX params fail this check, so ViewGroup.addView passes them through
        // generateLayoutParams and they come back as ChildLayoutParams.
        return p instanceof ChildLayoutParams && super.checkLayoutParams(p);
    }

    @Override
    protected ChildLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // MarginLayoutParams is tested first so a child's margins survive the conversion; any
        // other params get the plain copy.
        return p instanceof MarginLayoutParams ? new ChildLayoutParams((MarginLayoutParams) p) : new ChildLayoutParams(p);
    }
}
