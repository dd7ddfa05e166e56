package coroutines;

import app.util.functional.BinaryFunction;

import runtime.Checks;

/**
 * Persistent context for the coroutine: an indexed set of {@link Element} instances,
 * each identified by a unique key.
 */
public interface CoroutineContext {

  /**
   * Returns the element with the given key from this context or null.
   */
  <E extends Element> E get(Key2<E> key);


  /**
   * Key of a context element.
   */
  interface Key2<E extends Element> {

  }

  /**
   * Accumulates the elements of this context starting with the initial value and applying
   * the operation to the current accumulator value and each element.
   */
  <R> R fold(R initial, BinaryFunction<? super R,? super Element,? extends R> operation);


  /**
   * Returns a context containing elements from both this context and the given context.
   * An element of the given context replaces an element of this context with the same key.
   */
  CoroutineContext plus(CoroutineContext context);

  /**
   * Returns a context containing elements from this context but without an element with
   * the specified key.
   */
  CoroutineContext minusKey(Key2<?> key);



  /**
   * An element of the context. Every element is a context itself.
   */
  interface Element extends CoroutineContext {
    /**
     * Returns the element with the given key if it matches, or null otherwise.
     */
    @Override
    <E extends Element> E get(Key2<E> key);

    /**
     * A key of this coroutine context element.
     */
    Key2<?> getKey();

    /**
     * Helpers that let each element act as a context containing exactly one entry.
     */
    final class ElementKt {

      /**
       * Returns the element if its key matches, or null otherwise.
       */
      public static <E extends Element> E get(Element element, Key2<E> key) {
        Checks.checkParameter(key, "key");
        // Keys are matched with Checks.isEqual, not a type test. The cast is unchecked, so a key
        // must only ever be paired with elements of its own type E.
        if (!Checks.isEqual(element.getKey(), key)) {
          return null;
        }
        @SuppressWarnings("unchecked")
        E e = (E)element;
        return e;
      }

      /**
       * Returns the empty context if the key matches the element, or the element otherwise.
       */
      public static CoroutineContext minusKey(Element element, Key2<?> key) {
        Checks.checkParameter(key, "key");
        // Removing the element's own key leaves the empty context. Any other key leaves the
        // element as it is.
        return Checks.isEqual(element.getKey(), key) ? EmptyCoroutineContext.instance : element;
      }


      /**
       * Combines the element with the given context.
       */
      public static CoroutineContext plus(Element $this, CoroutineContext context) {
        Checks.checkParameter(context, "context");
        return CoroutineContextKt.plus($this, context);
      }

    }
  }
  final class CoroutineContextKt {
    /**
     * Folds the elements of the given context into the left context, from left to right.
     */
    public static CoroutineContext plus(CoroutineContext left, CoroutineContext context) {
      // Adding the empty context returns left unchanged. Otherwise each element of context is
      // folded into left, and a right-hand element replaces a left one with the same key. For
      // example, (A1, B) + A2 becomes CombinedContext(A2, B).
      Checks.checkParameter(context, "context");
      return context == EmptyCoroutineContext.instance ? left :
          context.fold(left, PlusFold.instance);
    }
  }

}
