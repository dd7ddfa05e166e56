/*
 * Key for an element subtype that keeps the outermost base key and a cast function. tryCast
 * narrows a generic element to the subtype through that function.
 */
package coroutines;

import app.util.functional.UnaryFunction;

import coroutines.CoroutineContext.Element;

import runtime.Checks;

public abstract class AbstractKey<B extends Element, E extends B>
    implements CoroutineContext.Key2<E> {
  public final CoroutineContext.Key2<?> topLevelKey;
  public final UnaryFunction<Element, E> safeCast;

  public AbstractKey(CoroutineContext.Key2<B> baseKey, UnaryFunction<? super Element, ? extends E> safeCast) {
    Checks.checkParameter(baseKey, "baseKey");
    this.safeCast = (UnaryFunction<Element, E>) (UnaryFunction) safeCast;
    // Base keys that are themselves AbstractKeys collapse to their root. A chain of any depth
    // therefore stores the first base key that is not an AbstractKey.
    topLevelKey = (baseKey instanceof AbstractKey) ? ((AbstractKey<?,?>) baseKey).topLevelKey : baseKey;
  }

  public final E tryCast(Element element) {
    Checks.checkParameter(element, "element");
    return safeCast.apply(element);
  }
}
