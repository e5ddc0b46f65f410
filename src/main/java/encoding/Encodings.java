package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    /** The charset of key names fed to the cipher as associated data. */
    public static final Charset keyCharset = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
