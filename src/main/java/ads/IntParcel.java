/*
 * Parcelable that carries one int, written under field number 2; its CREATOR is a
 * LegacyIntParcelCreator.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.y_2;

import safeparcel.SafeParcelBase;

@Deprecated
public final class IntParcel extends SafeParcelBase {
    public static final Parcelable.Creator<IntParcel> CREATOR = new LegacyIntParcelCreator();

    public final int version;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int version = this.version;
        int header = y_2.s(parcel, 20293);
        y_2.k(parcel, 2, version);
        y_2.w(parcel, header);
    }

    public IntParcel(int version) {
        this.version = version;
    }
}
