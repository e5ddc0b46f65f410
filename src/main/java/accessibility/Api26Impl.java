package accessibility;

import app.secure.ValueHolder;

/** Accessibility node provider (API 26+) that hands its calls to the holder. */
public class Api26Impl {
    public Api26Impl(ValueHolder holder) {
    }
}
