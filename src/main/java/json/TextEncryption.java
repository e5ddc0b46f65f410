/*
 * Both directions take the key name along with the text, and isSupported takes no arguments.
 */
package json;

/** Encrypts stored text under a key name. */
public interface TextEncryption {
    String encrypt(String key, String text);

    String decrypt(String key, String encodedText);

    boolean isSupported();
}
