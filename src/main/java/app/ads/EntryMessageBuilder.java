/*
 * Fills in an EntryMessage through four setters, one per slot from primary to quaternary. The
 * usable constructor seeds the base builder with EntryMessage.defaultInstance(), and each setter
 * calls ensureMutable() before passing the cast message and value to EntryMessage's static setter.
 */
package app.ads;

public final class EntryMessageBuilder extends AbstractBuilder implements MessageContract {
  // Not meant to be used; always throws.
  public EntryMessageBuilder() {
    super(null);
    throw null;
  }

  public EntryMessageBuilder(int marker) {
    super(EntryMessage.defaultInstance());
  }

  public final void setPrimary(EntryValue value) {
    ensureMutable();
    EntryMessage.setPrimary((EntryMessage) message, value);
  }

  public final void setSecondary(EntryValue value) {
    ensureMutable();
    EntryMessage.setSecondary((EntryMessage) message, value);
  }

  public final void setTertiary(EntryValue value) {
    ensureMutable();
    EntryMessage.setTertiary((EntryMessage) message, value);
  }

  public final void setQuaternary(EntryValue value) {
    ensureMutable();
    EntryMessage.setQuaternary((EntryMessage) message, value);
  }
}
