package coordinator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import view.WindowInsetsCompat;

/**
 * The AndroidX CoordinatorLayout with the last insets (t) and the status-bar draw flag (u); it paints
 * its status-bar background over t's top inset while u is set, and gives its children ChildLayoutParams.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsCompat t;
    public boolean u;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        Drawable background = getStatusBarBackground();
        int inset = t != null ? t.getTopInset() : 0;
        if (u && background != null && inset > 0) {
            background.setBounds(0, 0, getWidth(), inset);
            background.draw(c);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ChildLayoutParams && super.checkLayoutParams(p);
    }

    @Override
    protected ChildLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new ChildLayoutParams((MarginLayoutParams) p) : new ChildLayoutParams(p);
    }
}
