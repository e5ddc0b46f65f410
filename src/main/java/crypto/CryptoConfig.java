/*
 * Both references are fixed at construction; EncryptionEngine builds the only instance shown and
 * keeps it.
 */
package crypto;

import app.secure.ValueHolder;
import nativecrypto.NativeLibrary;

/** What an EncryptionEngine works with: the key chain (a ValueHolder over the key holder) and the library. */
public class CryptoConfig {
    public final ValueHolder keyChain;
    public final NativeLibrary library;

    public CryptoConfig(ValueHolder keyChain, NativeLibrary library) {
        this.keyChain = keyChain;
        this.library = library;
    }
}
