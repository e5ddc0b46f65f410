package compat;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;

import view.Supplier;

public class RequestHandler {
    public RequestHandler(Uri contentUri, ClipDescription description, Uri linkUri, int type) {
    }

    public RequestHandler(Context context, Supplier first, Supplier second, int type) {
    }
}
