/*
 * getItem builds a PageFragment for a position from three things: IMAGE_IDS, an asset URL derived
 * from the position, and the title that getPageTitle reads from StationsPagerAdapter's title array
 * at the same index. getCount follows IMAGE_IDS only, so that title array needs at least as many
 * entries.
 */
package stations;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.cross6.R;

/**
 * St Alphonsus Liguori's way of the cross: the same sixteen pages and tab titles as
 * StationsPagerAdapter, with the texts from assets/alphonsus.
 */
public final class StationPagerAdapter extends FragmentPagerAdapter {
    /**
     * One picture per page, indexed by position; some pictures repeat across pages.
     */
    public static final int[] IMAGE_IDS = {
            R.drawable.station9, R.drawable.one, R.drawable.two, R.drawable.station3, R.drawable.station4,
            R.drawable.station5, R.drawable.station6, R.drawable.station7, R.drawable.station8,
            R.drawable.station9, R.drawable.station10, R.drawable.station11, R.drawable.station12,
            R.drawable.station13, R.drawable.station14, R.drawable.station9
    };
    public final Context context;

    public StationPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGE_IDS.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 is the opening prayer, 1 to 14 the stations, 15 the closing prayer.
        String page = position == 0 ? "opening" : position == 15 ? "closing" : "station" + position;
        return PageFragment.newInstance(IMAGE_IDS[position], "file:///android_asset/alphonsus/" + page + ".html",
                getPageTitle(position));
    }

    @Override
    public String getPageTitle(int position) {
        return context.getResources().getString(StationsPagerAdapter.STATION_TITLE_IDS[position]);
    }
}
