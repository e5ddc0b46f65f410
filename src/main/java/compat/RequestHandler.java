/*
 * Both constructors fill parts with three entries in argument order and store kind exactly as
 * given. Nothing here checks that kind matches the constructor used.
 */
package compat;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;

import view.Supplier;

/**
 * Kind 13: input content before API 25 (content URI, description, link URI). Kind 11: what the
 * provider gives, a context with two suppliers.
 */
public final class RequestHandler {
    public final int kind;
    /**
     * Always three entries; null arguments are stored as nulls.
     */
    public final Object[] parts;

    public RequestHandler(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        parts = new Object[] {contentUri, description, linkUri};
    }

    public RequestHandler(Context context, Supplier first, Supplier second, int kind) {
        this.kind = kind;
        parts = new Object[] {context, first, second};
    }
}
