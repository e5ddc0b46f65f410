package coordinator;

import android.content.Context;

import view.WindowInsetsCompat;

/** The AndroidX CoordinatorLayout with the last insets (t) and the status-bar draw flag (u). */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsCompat t;
    public boolean u;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
