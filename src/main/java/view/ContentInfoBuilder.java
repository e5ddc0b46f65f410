/*
 * The setters supply the optional parts and build returns a ContentInfoCompat; no setter returns
 * the builder, so calls cannot be chained.
 */
package view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    ContentInfoCompat build();
}
