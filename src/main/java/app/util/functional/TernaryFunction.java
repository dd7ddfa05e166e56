/*
 * Takes type parameters for three inputs and a result, and declares no methods.
 */
package app.util.functional;

public interface TernaryFunction<P1, P2, P3, R> {
}
