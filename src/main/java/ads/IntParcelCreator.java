/*
 * Reads a parcel whose field 2 holds an int and returns it as a SingleIntParcel. Any other field
 * number is skipped, and a parcel without field 2 gives 0.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field number; if field 2 appears twice, the
            // last value wins.
            if ((char) readInt != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                value = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new SingleIntParcel(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SingleIntParcel[size];
    }
}
