package streams;

import java.io.ByteArrayOutputStream;

/** A byte buffer sized up front. */
public class ByteCollector extends ByteArrayOutputStream {
    public ByteCollector(int size) {
        super(size);
    }

    public byte[] toBytes() {
        return toByteArray();
    }
}
