/*
 * Three public fields with no checks; linkError stays null until something assigns it.
 */
package nativecrypto;

/** Load state of the crypto library. */
public class CryptoSettings {
    public boolean loadLibraries;
    public boolean librariesLoaded;
    public Throwable linkError;
}
