package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.secure.ValueHolder;

/** The platform's node provider handing its calls to the holder. */
public class Api21Impl extends AccessibilityNodeProvider {
    private final ValueHolder holder;

    public Api21Impl(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return info(holder.getSlot(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return info(holder.getSlotOrNull(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return holder.onPerformAction(virtualViewId, action, arguments);
    }

    private static AccessibilityNodeInfo info(Lookup node) {
        return node == null ? null : node.info;
    }
}
