package view;

import android.view.WindowInsets;

/** The platform's window insets as handed to an InsetsListener; equal when the insets are. */
public final class WindowInsetsCompat {
    public final WindowInsets impl;

    public WindowInsetsCompat(WindowInsets impl) {
        this.impl = impl;
    }

    @SuppressWarnings("deprecation")
    public int getTopInset() {
        return impl.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && impl.equals(((WindowInsetsCompat) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
