/*
 * Declares raw memory read and write primitives over addresses and object offsets for subclasses
 * to implement. It also holds a MessageDigest that is created lazily and shared by all instances
 * through a static field. getDigest creates it under the instance's lock, and canReadFrom combines
 * two checks that subclasses supply.
 */
package app.ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class MemoryAccessor {
  public static MessageDigest digest;
  public final Object lock;

  /**
   * Lets callers supply the lock object; the no-argument constructor creates a private one
   * instead.
   */
  public MemoryAccessor(Object lock) {
    this.lock = lock;
  }

  public abstract byte readByte(long address);

  public abstract void putByte(Object target, long offset, byte value);

  public MemoryAccessor() {
    this.lock = new Object();
  }

  public abstract boolean getBoolean(long offset, Object target);

  public abstract void putBoolean(Object target, long offset, boolean value);

  public abstract float getFloat(long offset, Object target);

  public abstract void putFloat(Object target, long offset, float value);

  public abstract double getDouble(long offset, Object target);

  public abstract void putDouble(Object target, long offset, double value);

  public MessageDigest getDigest() {
    // The cached digest is returned at once when present, so creation is attempted only while the
    // field is still null.
    synchronized (lock) {
      MessageDigest m = digest;
      if (m != null) {
        return m;
      }
      final int maxTries = 2;
      for (int i = 0; i < maxTries; i++) {
        try {
          digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
          // ignore and retry
        }
      }
      return digest;
    }
  }

  public boolean canReadFrom(long address, ParseState parseState) throws ValidationException {
    // Short-circuits, so canReadAt runs only after canRead has passed.
    return canRead(parseState) && canReadAt(address, parseState);
  }

  public abstract boolean canReadAt(long address, ParseState parseState) throws ValidationException;

  public abstract boolean canRead(ParseState parseState) throws ParseException;

  public abstract void copyMemory(long src, byte[] dst, long dstIndex, long length);
}
