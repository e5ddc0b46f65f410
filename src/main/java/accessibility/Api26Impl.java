/*
 * Provider for API 26 and later that keeps Api21Impl's delegation to the holder unchanged.
 */
package accessibility;

import app.secure.ValueHolder;

/** The provider from API 26; the holder adds nothing there, so it works as Api21Impl does. */
public final class Api26Impl extends Api21Impl {
    public Api26Impl(ValueHolder holder) {
        super(holder);
    }
}
