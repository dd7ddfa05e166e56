package app.bottombar;

import shape.ShapeEdge;

/**
 * Mutable holder of four insets and a corner radius; every field starts at zero.
 */
public final class CornerState extends ShapeEdge implements Cloneable {
  public float topInset;
  public float bottomInset;
  public float leftInset;
  public float cornerRadius;
  public float rightInset;
}
