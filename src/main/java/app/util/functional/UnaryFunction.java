/*
 * Generic one-argument function: apply maps a P1 to an R.
 */
package app.util.functional;

public interface UnaryFunction<P1, R> {
    R apply(P1 p1);
}
