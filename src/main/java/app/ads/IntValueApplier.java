/*
 * Applies a fixed int to any target, which must be a MessageSender or the cast fails.
 */
package app.ads;

public final class IntValueApplier implements Applier {
  public final int value;

  @Override
  public final void apply(Object internalMessage) {
    MessageSender messageSender = (MessageSender) internalMessage;
    messageSender.applyInt(value);
  }

  public IntValueApplier(int value) {
    this.value = value;
  }
}
