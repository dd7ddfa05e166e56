/*
 * Supplies a shared Key2 whose digest contribution is empty, for use where a key is required but
 * should add no bytes.
 */
package keys;

import java.security.MessageDigest;

import key.Key2;

public final class EmptySignature implements Key2 {
   
    public static final EmptySignature EMPTY = new EmptySignature();

    /**
     * Leaves the digest untouched, so mixing EMPTY into a hash leaves the result unchanged.
     */
    @Override
    public void updateDigest(MessageDigest mac) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

}
