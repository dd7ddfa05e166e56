/*
 * Returns the shared immutable empty set on every call, so callers cannot add to it.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements Supplier {
  @Override
  public final Object provide() {
    Set unmodifiableSet = Collections.emptySet();
    androidx.activity.y_2.x(unmodifiableSet);
    return unmodifiableSet;
  }
}
