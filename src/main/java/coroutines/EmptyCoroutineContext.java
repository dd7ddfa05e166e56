/*
 * Shared context with no elements: get returns null, fold returns the initial value, plus returns
 * the other context and minusKey returns itself. PlusFold and CoroutineContextKt detect emptiness
 * by comparing with instance by reference.
 */
package coroutines;

import java.io.Serializable;

import app.util.functional.BinaryFunction;

import runtime.Checks;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
  public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

  @Override
  public <E extends Element> E get(Key2<E> key) {
    // The key is still checked for null even though the lookup never uses it.
    Checks.checkParameter(key, "key");
    return null;
  }

  @Override
  public <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation) {
    return initial;
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    Checks.checkParameter(context, "context");
    return context;
  }

  @Override
  public CoroutineContext minusKey(Key2<?> key) {
    Checks.checkParameter(key, "key");
    return this;
  }

  /**
   * Always 0.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Returns `"EmptyCoroutineContext"` string.
   */
  public String toString() {
    return "EmptyCoroutineContext";
  }
}
