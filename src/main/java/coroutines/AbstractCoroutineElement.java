/*
 * Base for a context element that acts as a context holding only itself. Lookups and key removal
 * match only this element's own key. plus merges through the shared PlusFold step, and fold calls
 * the operation exactly once.
 */
package coroutines;

import app.util.functional.BinaryFunction;

import coroutines.CoroutineContext.Element;

import runtime.Checks;

public abstract class AbstractCoroutineElement implements Element {

  public final CoroutineContext.Key2<?> key;

  public AbstractCoroutineElement(CoroutineContext.Key2<?> key) {
    this.key = key;
  }

  @Override
  public <E extends Element> E get(CoroutineContext.Key2<E> key) {
    return Element.ElementKt.get(this, key);
  }

  @Override
  public final CoroutineContext.Key2<?> getKey() {
    return key;
  }

  @Override
  public CoroutineContext minusKey(CoroutineContext.Key2<?> key) {
    return Element.ElementKt.minusKey(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    Checks.checkParameter(context, "context");
    return CoroutineContext.CoroutineContextKt.plus(this, context);
  }

  @Override
  public final <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation) {
    // With a single element the fold result is operation(initial, this). For example, a counting
    // operation started at 0 yields 1.
    return operation.apply(initial, this);
  }
}
