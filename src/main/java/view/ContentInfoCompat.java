/*
 * Wraps exactly one ValueHolder fixed at construction; because toString delegates to it, logging
 * the content info logs the holder's text.
 */
package view;

import app.secure.ValueHolder;

/** A built content info over its holder; it prints as the holder does. */
public class ContentInfoCompat {
    public final ValueHolder holder;

    public ContentInfoCompat(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public String toString() {
        return holder.toString();
    }
}
