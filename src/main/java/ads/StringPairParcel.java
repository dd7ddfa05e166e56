/*
 * Parcelable pair of strings, written under field numbers 1 and 2 between the y_2.s and y_2.w
 * calls; its CREATOR, a StringPairParcelCreator, must read the same numbers.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.y_2;

import safeparcel.SafeParcelBase;

public final class StringPairParcel extends SafeParcelBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairParcelCreator();

    public final String firstValue;

    public final String secondValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String firstValue = this.firstValue;
        // The value returned here is handed to y_2.w after both fields are written.
        int header = y_2.s(parcel, 20293);
        y_2.n(parcel, 1, firstValue);
        y_2.n(parcel, 2, secondValue);
        y_2.w(parcel, header);
    }

    public StringPairParcel(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
