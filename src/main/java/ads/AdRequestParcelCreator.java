/*
 * Rebuilds an AdRequestParcel2 by reading tagged fields until the end position taken from the
 * header. The low 16 bits of each field header pick the field, with 1 to 8 matching the numbers
 * used in AdRequestParcel2.writeToParcel. Unknown numbers are skipped, so a parcel that carries
 * extra fields still reads. Any field that never appears keeps null, or 0 for the timestamp.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String adUnitId = null;
        Bundle bundle = null;
        String title = null;
        String description = null;
        long timestamp = 0;
        AdRequestParcel adRequestParcel = null;
        String imageUrl = null;
        String clickUrl = null;
        // Each pass reads one field header and consumes that field's data, which moves
        // dataPosition toward end.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits, so a header whose low bits are 5 selects
            // the title whatever its upper bits hold.
            switch ((char) readInt) {
                case 1:
                    adUnitId = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    timestamp = ParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    // The nested request is built with AdRequestParcel's own CREATOR.
                    adRequestParcel = ParcelReader.readParcelable(parcel, readInt, AdRequestParcel.CREATOR);
                    break;
                case 4:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 5:
                    title = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    description = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    imageUrl = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    clickUrl = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new AdRequestParcel2(adUnitId, timestamp, adRequestParcel, bundle, title, description, imageUrl, clickUrl);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdRequestParcel2[size];
    }
}
