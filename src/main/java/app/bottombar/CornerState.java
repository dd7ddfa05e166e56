/*
 * An edge treatment that adds nothing but five public float fields for callers to set and read.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class CornerState extends EdgeTreatment implements Cloneable {
  public float topInset;
  public float bottomInset;
  public float leftInset;
  public float cornerRadius;
  public float rightInset;
}
