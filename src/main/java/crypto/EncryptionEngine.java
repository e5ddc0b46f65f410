/*
 * The engine's one config is built at construction: the given key state goes into a ValueHolder of
 * kind 22, and the settings go into a new NativeLibrary.
 */
package crypto;

import app.secure.SharedState;
import app.secure.ValueHolder;
import nativecrypto.CryptoSettings;
import nativecrypto.NativeLibrary;

/** The encryption that ValueHolder.encrypt and decrypt run, with its config. */
public class EncryptionEngine {
    public final CryptoConfig config;

    public EncryptionEngine(SharedState keys, CryptoSettings settings) {
        config = new CryptoConfig(new ValueHolder(keys, 22), new NativeLibrary(settings));
    }
}
