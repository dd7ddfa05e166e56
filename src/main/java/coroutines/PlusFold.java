/*
 * Fold step that CoroutineContextKt.plus applies to each element of the right context, starting
 * from the left context. Each new element replaces any element with the same key. An interceptor
 * found in the accumulator is moved to the outermost position.
 */
package coroutines;

import app.util.functional.BinaryFunction;

import coroutines.CoroutineContext.Element;

import runtime.ArityLambda;
import runtime.Checks;

public final class PlusFold extends ArityLambda implements BinaryFunction<CoroutineContext, Element, CoroutineContext> {
  public static final PlusFold instance = new PlusFold();

  public PlusFold() {
    super(2);
  }

  @Override
  public CoroutineContext apply(CoroutineContext acc, Element element) {
    Checks.checkParameter(acc, "acc");
    Checks.checkParameter(element, "element");
    // Removing the new element's key first is what gives replacement. For example, an accumulator
    // holding A and B combined with a new B2 keeps A and then adds B2.
    CoroutineContext combinedWithoutInterceptor = acc.minusKey(element.getKey());
    // When nothing else remains, the element alone is the result and no CombinedContext wrapper is
    // built.
    if (combinedWithoutInterceptor == EmptyCoroutineContext.instance) {
      return element;
    }
    int defaultPriority = ContinuationInterceptor.defaultPriority;
    // The interceptor is kept outermost so it is found quickly.
    ContinuationInterceptor interceptor =
        combinedWithoutInterceptor.get(ContinuationInterceptor.ContinuationInterceptorKey.instance);
    if (interceptor == null) {
      return new CombinedContext(element, combinedWithoutInterceptor);
    } else {
      CoroutineContext cleanCtx =
          combinedWithoutInterceptor.minusKey(ContinuationInterceptor.ContinuationInterceptorKey.instance);
      // If the interceptor was the only other element, the result is just the interceptor plus the
      // element. Otherwise the element wraps the remaining context, and the interceptor wraps
      // that.
      return cleanCtx == EmptyCoroutineContext.instance ? new CombinedContext(interceptor, element)
          : new CombinedContext(interceptor, new CombinedContext(element, cleanCtx));
    }
  }
}
