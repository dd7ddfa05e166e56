/*
 * Adds no members of its own and only narrows ProtoList into a distinct type.
 */
package app.ads;

public interface SignalsMarker extends ProtoList {
}
