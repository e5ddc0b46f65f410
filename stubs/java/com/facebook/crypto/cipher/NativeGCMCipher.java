// Stand-in for Conceal's NativeGCMCipher, whose native code does not load off a device:
// AES/GCM/NoPadding through javax.crypto, with the members the project calls.
package com.facebook.crypto.cipher;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import nativecrypto.NativeLibrary;

public class NativeGCMCipher {
    private final Cipher cipher;

    /**
     * The NativeLibrary argument is ignored here, whereas Conceal's cipher relies on its loaded
     * native library.
     */
    public NativeGCMCipher(NativeLibrary library) {
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts encrypting. */
    public void encryptInit(byte[] key, byte[] iv) {
        init(Cipher.ENCRYPT_MODE, key, iv);
    }

    /** Starts decrypting. */
    public void decryptInit(byte[] key, byte[] iv) {
        init(Cipher.DECRYPT_MODE, key, iv);
    }

    /** Feeds dataLength bytes of associated data. */
    public void updateAad(byte[] data, int dataLength) {
        cipher.updateAAD(data, 0, dataLength);
    }

    public byte[] update(byte[] data, int off, int len) {
        byte[] out = cipher.update(data, off, len);
        // While decrypting, the JDK's GCM holds back all plaintext until end checks the tag, so
        // this gives empty arrays.
        return out == null ? new byte[0] : out;
    }

    /** Ends the stream: encrypting gives the last bytes and the 16-byte tag, decrypting checks the tag. */
    public byte[] end(byte[] data) throws IOException {
        try {
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void init(int mode, byte[] key, byte[] iv) {
        try {
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
