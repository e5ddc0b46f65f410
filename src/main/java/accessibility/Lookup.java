package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** A node that the holder hands to the accessibility provider. */
public final class Lookup {
    public final AccessibilityNodeInfo info;

    public Lookup(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
