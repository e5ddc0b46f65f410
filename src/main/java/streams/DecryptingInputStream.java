/*
 * All work waits until the first read: the rest of in is read in one go, passed to cipher.end, and
 * the result is served from a byte array. Both the whole ciphertext and the whole plaintext are
 * held in memory at once. A failure in end shows up at that first read, not at construction.
 */
package streams;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decrypts in; the whole rest of in is read and its GCM tag checked at the first read. */
public class DecryptingInputStream extends InputStream {
    private final InputStream in;
    private final NativeGCMCipher cipher;
    private InputStream plain;

    public DecryptingInputStream(InputStream in, NativeGCMCipher cipher) {
        this.in = in;
        this.cipher = cipher;
    }

    @Override
    public int read() throws IOException {
        // Both read forms go through the same buffered plaintext, so single-byte and array reads
        // can be mixed.
        return plain().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return plain().read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        // Only the source stream is closed; the cipher is not touched here.
        in.close();
    }

    private InputStream plain() throws IOException {
        // This runs once; later reads reuse the buffer, and once it is drained they return -1 as a
        // ByteArrayInputStream does.
        if (plain == null) plain = new ByteArrayInputStream(cipher.end(in.readAllBytes()));
        return plain;
    }
}
