package view;

import app.secure.ValueHolder;

public class ContentInfoCompat {
    public ContentInfoCompat(ValueHolder holder) {
    }
}
