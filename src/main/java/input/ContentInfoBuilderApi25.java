/*
 * The platform InputContentInfo is built in the constructor, so the class can only be used where
 * that API 25 type exists. The arguments pass through unchanged, and linkUri may be null.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Input content (a content URI, its description and a link) on the platform's InputContentInfo, API 25. */
public final class ContentInfoBuilderApi25 {
    public final InputContentInfo info;

    public ContentInfoBuilderApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
