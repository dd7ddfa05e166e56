/*
 * Declares an empty final class with no fields or behaviour.
 */
package app.ads;

public final class EmptyMarker {
}
