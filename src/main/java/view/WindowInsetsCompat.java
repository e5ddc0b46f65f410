package view;

public class WindowInsetsCompat {
    public final Impl impl = new Impl();

    public int getTopInset() {
        return 0;
    }

    public static class Impl {
        public boolean isConsumed() {
            return false;
        }
    }
}
