/*
 * Rebuilds a ParcelPayload from a parcel written as tagged fields. The header tells where the
 * object ends. Tags are read until that position: known fields 1 to 7 are stored and any other
 * field is skipped. Finally the reader checks that reading stopped exactly at that position.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class DataParcelCreator implements Parcelable.Creator<ParcelPayload> {
  @Override
  public final ParcelPayload createFromParcel(Parcel parcel) {
    int index = ParcelReader.validateHeader(parcel);
    // Fields missing from the parcel keep these defaults of 0, or null for the name.
    int pageId = 0;
    int adSize = 0;
    int resultCode = 0;
    int errorCode = 0;
    String name = null;
    int userId = 0;
    int version = 0;
    while (parcel.dataPosition() < index) {
      int tag = parcel.readInt();
      // Only the low 16 bits of the tag choose the case because of the char cast, but the full tag
      // still goes to the reader so it can find the field's size.
      switch ((char) tag) {
        case 1:
          pageId = ParcelReader.readInt(parcel, tag);
          break;
        case 2:
          adSize = ParcelReader.readInt(parcel, tag);
          break;
        case 3:
          resultCode = ParcelReader.readInt(parcel, tag);
          break;
        case 4:
          errorCode = ParcelReader.readInt(parcel, tag);
          break;
        case 5:
          name = ParcelReader.readString(parcel, tag);
          break;
        case 6:
          userId = ParcelReader.readInt(parcel, tag);
          break;
        case 7:
          version = ParcelReader.readInt(parcel, tag);
          break;
        default:
          ParcelReader.skipField(parcel, tag);
      }
    }

    // Verifies that consumption stopped exactly at the end position found by validateHeader.
    ParcelReader.ensureAtEnd(parcel, index);
    return new ParcelPayload(pageId, adSize, resultCode, errorCode, name, userId, version);
  }

  @Override
  public final ParcelPayload[] newArray(int minStrength) {
    return new ParcelPayload[minStrength];
  }
}
