package input;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoBuilderApi25 {
    public ContentInfoBuilderApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
