/*
 * A read-only view of a content payload: its source, clip, flags and the platform ContentInfo.
 */
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoImpl {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();
}
