/*
 * Each write passes its bytes through cipher.update and sends whatever comes back straight to out.
 * close finishes the cipher with an empty final input and only then closes out, so close must be
 * called for the tag to reach out.
 */
package streams;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

/** Encrypts what is written into out; close writes the 16-byte GCM tag. */
public class EncryptingOutputStream extends OutputStream {
    private final OutputStream out;
    private final NativeGCMCipher cipher;

    public EncryptingOutputStream(OutputStream out, NativeGCMCipher cipher) {
        this.out = out;
        this.cipher = cipher;
    }

    @Override
    public void write(int b) throws IOException {
        // A single byte takes the array path, one update call per byte.
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Only the range off..off+len of b is handed to update.
        out.write(cipher.update(b, off, len));
    }

    @Override
    public void close() throws IOException {
        // end must run before out.close so the final bytes are written while out is still open.
        out.write(cipher.end(new byte[0]));
        out.close();
    }
}
