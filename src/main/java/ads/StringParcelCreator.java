/*
 * Rebuilds a StringParcel from a parcel laid out as a header followed by tagged fields, keeping
 * the string in field 15 and skipping every other field.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class StringParcelCreator implements Parcelable.Creator<StringParcel> {

    @Override
    public final StringParcel createFromParcel(Parcel in) {
        int i = ParcelReader.readHeader(in);
        String s = null;
        while (in.dataPosition() < i) {
            int readInt = in.readInt();
            // The field id is the tag's low 16 bits; unknown ids are skipped, so extra fields
            // don't break reading.
            switch ((char) readInt) {
                case 15:
                    s = ParcelReader.readString(in, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, readInt);
            }
        }
        ParcelReader.finishHeader(in, i);
        return new StringParcel(s);
    }

    @Override
    public final StringParcel[] newArray(int size) {
        return new StringParcel[size];
    }
}
