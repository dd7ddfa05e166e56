/*
 * Encrypts and decrypts bytes with AES/CBC/PKCS5Padding, carrying the result as a Base64 string of
 * the 16-byte IV followed by the ciphertext. Both directions share one lazily created Cipher:
 * getCipher builds it under instanceLock, and each init, doFinal and getIV sequence runs under
 * cipherLock because the Cipher keeps state between those calls. Checked crypto failures surface
 * as CipherException.
 */
package app.ads;

import android.util.Base64;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public static Cipher cachedCipher;
    public static final Object cipherLock = new Object();
    public static final Object instanceLock = new Object();

    public static String encrypt(byte[] key, byte[] plaintext) throws CipherException {
        final int keyBytesCount = key.length;

        try {
            final SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            byte[] encryptedBytes;
            byte[] iv;

            // No IV is passed, so the provider generates one during init; getIV must be read
            // inside the same lock, before another thread's init can replace it.
            synchronized (cipherLock) {
                getCipher().init(Cipher.ENCRYPT_MODE, (Key) secretKey, (SecureRandom) null);
                encryptedBytes = getCipher().doFinal(plaintext);
                iv = getCipher().getIV();
            }

            // Example: 20 bytes of plaintext pad to 32 bytes of ciphertext, so msgLen is 16 + 32 =
            // 48 and the Base64 string is 64 characters.
            final int msgLen = iv.length + encryptedBytes.length;
            final ByteBuffer buffer = ByteBuffer.allocate(msgLen);

            buffer.put(iv).put(encryptedBytes);
            ((Buffer) buffer).flip();

            final byte[] result = new byte[msgLen];
            buffer.get(result);

            // Flag 2 is Base64.NO_WRAP, giving one unbroken line; decrypt decodes with the same
            // flag.
            return Base64.encodeToString(result, 2);
        } catch (NoSuchAlgorithmException e) {
            throw new CipherException(e);
        } catch (InvalidKeyException e) {
            throw new CipherException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CipherException(e);
        } catch (NoSuchPaddingException e) {
            throw new CipherException(e);
        } catch (BadPaddingException e) {
            throw new CipherException(e);
        }
    }

    public static byte[] decrypt(String encodedBase64Text, byte[] key) throws CipherException {
        final int keyBytesCount = key.length;

        try {
            final byte[] bytesToDecrypt = Base64.decode(encodedBase64Text, 2);
            // Non-empty text that decodes to nothing is treated like malformed Base64; both kinds
            // of IllegalArgumentException become CipherException below.
            if (bytesToDecrypt.length == 0 && encodedBase64Text.length() > 0)
                throw new IllegalArgumentException("Unable to decode ".concat(encodedBase64Text));
            final int encryptedLen = bytesToDecrypt.length;
            // A message of exactly 16 bytes holds only an IV and is rejected before any cipher
            // work; everything after the first 16 bytes is the ciphertext.
            if (encryptedLen <= 16)
                throw new CipherException();
            final ByteBuffer buffer = ByteBuffer.allocate(encryptedLen);
            buffer.put(bytesToDecrypt);
            ((Buffer) buffer).flip();

            final byte[] iv = new byte[16];
            final byte[] msgToDecrypt = new byte[encryptedLen - 16];

            buffer.get(iv);
            buffer.get(msgToDecrypt);

            final SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            byte[] decryptedBytes;

            synchronized (cipherLock) {
                // Mode 2 is Cipher.DECRYPT_MODE; the IV read from the message must be supplied
                // explicitly here, unlike in encrypt.
                getCipher().init(2, secretKey, new IvParameterSpec(iv));
                decryptedBytes = getCipher().doFinal(msgToDecrypt);
            }
            return decryptedBytes;
        } catch (NoSuchAlgorithmException e) {
            throw new CipherException(e);
        } catch (InvalidKeyException e) {
            throw new CipherException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CipherException(e);
        } catch (NoSuchPaddingException e) {
            throw new CipherException(e);
        } catch (BadPaddingException e) {
            throw new CipherException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new CipherException(e);
        } catch (IllegalArgumentException e) {
            throw new CipherException(e);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (instanceLock) {
            if (cachedCipher == null) {
                cachedCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cachedCipher;
        }
    }
}
