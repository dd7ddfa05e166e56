/*
 * Combines an int tag with another Key2 so that both take part in equality, hashing and digest
 * input.
 */
package keys;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import util.HashUtil;

import key.Key2;

public final class IntegerKeyPair implements Key2 {
    public final int tag;
    public final Key2 key;

    public IntegerKeyPair(int tag, Key2 key) {
        this.tag = tag;
        this.key = key;
    }

    @Override
    public void updateDigest(MessageDigest mac) {
        // The wrapped key's bytes go in first and the tag after; swapping the order changes the
        // digest.
        key.updateDigest(mac);
        // ByteBuffer is big-endian by default, so tag 1 is written as the four bytes 00 00 00 01.
        byte[] data = ByteBuffer.allocate(4).putInt(tag).array();
        mac.update(data);
    }

    @Override
	public final boolean equals(Object o) {
        if (!(o instanceof IntegerKeyPair)) return false;
        IntegerKeyPair other = (IntegerKeyPair) o;
        // Both the tag and the wrapped key must match; equal keys with different tags are
        // different pairs.
        return tag == other.tag && key.equals(other.key);
    }

    @Override
	public final int hashCode() {
        return HashUtil.hash(tag, key);
    }
}
