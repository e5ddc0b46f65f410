package handlers;

import android.os.Handler;
import android.os.Looper;

public final class Api28Impl {
    private Api28Impl() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
