/*
 * Parcelable saved state that carries a parent state plus a map from string keys to bundles.
 * writeToParcel writes the parent, then a count, then a key array and a bundle array, both in map
 * index order. The parcel constructor reads the count and both arrays in that same order and
 * rebuilds the map, so the two methods must change together. Both CREATOR factory methods go
 * through that constructor, and the one without a loader passes null.
 */
package app.savedstate;

import stringutil.StringUtils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedArrayMap;
import viewstate.ParcelableState;

public final class ExtendableSavedState extends ParcelableState {
  /**
   * Keys and bundles are paired by index when parcelled, so slot i of the key array always belongs
   * with slot i of the bundle array.
   */
  public final IndexedArrayMap<String, Bundle> states;

  /** A {@link Parcelable.Creator} for ExtendableSavedState. */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
          // Used when the platform supplies a class loader; it reaches the parent constructor
          // along with the parcel.
          return new ExtendableSavedState(parcel, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
          return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new IndexedArrayMap<>();
  }

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // The count is read first so both arrays can be sized before they are filled. readStringArray
    // and readTypedArray fill arrays supplied by the caller, which must match the written length.
    int size = source.readInt();
    String[] keys = new String[size];
    source.readStringArray(keys);
    Bundle[] bundles = new Bundle[size];
    source.readTypedArray(bundles, Bundle.CREATOR);
    // Sized to the known count, so filling it never grows the map. A count of 0 yields an empty
    // map.
    states = new IndexedArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      states.put(keys[i], bundles[i]);
    }
  }

  @Override
  public String toString() {
    return StringUtils
            .builder("ExtendableSavedState{")
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append(" states=")
            .append(states)
            .append("}")
            .toString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The parent state is written before the count, matching the parcel constructor, which calls
    // super before readInt.
    out.writeParcelable(superState, flags);
    int size = states.size;
    out.writeInt(size);
    String[] keys = new String[size];
    Bundle[] bundles = new Bundle[size];
    // For a map holding ("a", b1) then ("b", b2), this yields keys [a, b] and bundles [b1, b2].
    // Reading them back restores the same pairs.
    for (int i = 0; i < size; i++) {
      keys[i] = states.keyAt(i);
      bundles[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    // Flags are 0 for the bundle array. Its length equals the count written above, which the
    // reader relies on.
    out.writeTypedArray(bundles, 0);
  }
}
