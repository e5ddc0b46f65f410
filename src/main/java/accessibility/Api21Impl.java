/*
 * Adapts the platform's AccessibilityNodeProvider callbacks to ValueHolder. Node queries go to the
 * holder, and the compat nodes it returns are unwrapped into platform nodes by info. Action
 * requests are passed straight through, and the holder's boolean result is returned unchanged.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.secure.ValueHolder;

/** The platform's node provider handing its calls to the holder. */
public class Api21Impl extends AccessibilityNodeProvider {
    private final ValueHolder holder;

    public Api21Impl(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return info(holder.createAccessibilityNodeInfo(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return info(holder.findFocus(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return holder.performAction(virtualViewId, action, arguments);
    }

    /**
     * A null compat node becomes null, so the platform sees no node; calling unwrap on null would
     * throw.
     */
    private static AccessibilityNodeInfo info(AccessibilityNodeInfoCompat node) {
        return node == null ? null : node.unwrap();
    }
}
