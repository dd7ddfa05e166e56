/*
 * Forms an immutable singly linked chain of keyed timestamps in which each entry points to the
 * next one or to null.
 */
package app.ads;

@Deprecated
public final class TimestampedEntry {
  public final long timestamp;
  public final String key;
  public final TimestampedEntry next;

  public TimestampedEntry(long timestamp, String key, TimestampedEntry next) {
    this.timestamp = timestamp;
    this.key = key;
    this.next = next;
  }
}
