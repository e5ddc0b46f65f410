/*
 * The settings are held by reference, so later changes to those CryptoSettings fields are seen
 * through this object.
 */
package nativecrypto;

/** The crypto library that ciphers run on, with its settings. */
public class NativeLibrary {
    public final CryptoSettings settings;

    public NativeLibrary(CryptoSettings settings) {
        this.settings = settings;
    }
}
