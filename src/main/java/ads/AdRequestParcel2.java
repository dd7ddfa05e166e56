/*
 * Parcelable request record with eight fields. writeToParcel writes each field under a fixed field
 * number, 1 to 8, between the y_2.s and y_2.w calls, and AdRequestParcelCreator reads them back by
 * the same numbers.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.y_2;

import safeparcel.SafeParcelBase;

public final class AdRequestParcel2 extends SafeParcelBase {
    public static final Parcelable.Creator<AdRequestParcel2> CREATOR = new AdRequestParcelCreator();

    public final String adUnitId;

    /**
     * Not final, unlike the other six fields apart from adSize, so both can be replaced after
     * construction.
     */
    public long timestamp;

    public AdRequestParcel adSize;

    public final Bundle extras;

    public final String title;

    public final String description;

    public final String imageUrl;

    public final String clickUrl;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String adUnitId = this.adUnitId;
        // The value returned here must be handed to y_2.w once all fields are written; field
        // numbers must stay in step with the cases in AdRequestParcelCreator.
        int header = y_2.s(parcel, 20293);
        y_2.n(parcel, 1, adUnitId);
        y_2.l(parcel, 2, timestamp);
        // flags is passed on so the nested AdRequestParcel is written with the same write flags.
        y_2.m(parcel, 3, adSize, flags);
        y_2.g(parcel, 4, extras);
        y_2.n(parcel, 5, title);
        y_2.n(parcel, 6, description);
        y_2.n(parcel, 7, imageUrl);
        y_2.n(parcel, 8, clickUrl);
        y_2.w(parcel, header);
    }

    public AdRequestParcel2(String adUnitId, long timestamp, AdRequestParcel adSize, Bundle extras, String title, String description, String imageUrl, String clickUrl) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.adSize = adSize;
        this.extras = extras;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
    }
}
