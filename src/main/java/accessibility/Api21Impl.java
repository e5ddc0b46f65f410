package accessibility;

import app.secure.ValueHolder;

/** Accessibility node provider (API 21-25) that hands its calls to the holder. */
public class Api21Impl {
    public Api21Impl(ValueHolder holder) {
    }
}
