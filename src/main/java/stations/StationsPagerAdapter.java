/*
 * Supplies the sixteen pages of the stations pager (opening prayers, fourteen stations, closing
 * prayers), each a PageFragment built from an image, a local asset page and a heading. Pager
 * titles come from a parallel array of string resources.
 */
package stations;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.cross6.R;

public final class StationsPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    /**
     * Sixteen ids in page order; index n must describe the page that getItem(n) builds, and the
     * array length must equal getCount.
     */
    public static final int[] STATION_TITLE_IDS =
            new int[] {
                    R.string.open,
                    R.string.station1, R.string.station2, R.string.station3, R.string.station4,
                    R.string.station5, R.string.station6, R.string.station7, R.string.station8,
                    R.string.station9, R.string.station10, R.string.station11, R.string.station12,
                    R.string.station13, R.string.station14, R.string.closing_prayer
            };

    public StationsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A fixed count of 16 matches both the getItem cases 0 to 15 and the length of
        // STATION_TITLE_IDS; adding a page means changing all three.
        return 16;
    }

    @Override
    public Fragment getItem(int position) {
        // Each case passes an image resource, an asset URL under android_asset/francis, and the
        // heading shown on that page.
        switch (position) {
            case 0:
                // The opening page reuses the station9 image, and the closing page at 15 does the
                // same.
                return PageFragment.newInstance(R.drawable.station9, "file:///android_asset/francis/opening.html", "Opening Prayers");
            case 1:
                // Stations 1 and 2 use the one and two drawables; stations 3 to 14 use
                // station-numbered drawables.
                return PageFragment.newInstance(R.drawable.one, "file:///android_asset/francis/station1.html", "1st Station – Jesus Is Condemned to Death");

            case 2:
                return PageFragment.newInstance(R.drawable.two, "file:///android_asset/francis/station2.html", "2nd Station – Jesus Carries His Cross");

            case 3:
                return PageFragment.newInstance(R.drawable.station3, "file:///android_asset/francis/station3.html", "3rd Station – Jesus Falls the First Time");

            case 4:
                return PageFragment.newInstance(R.drawable.station4, "file:///android_asset/francis/station4.html", "4Th Station – Jesus Meets His Blessed Mother");

            case 5:
                return PageFragment.newInstance(R.drawable.station5, "file:///android_asset/francis/station5.html", "5Th Station – Simon of Cyrene Helps Jesus Carry His Cross");

            case 6:
                return PageFragment.newInstance(R.drawable.station6, "file:///android_asset/francis/station6.html", "6Th Station – Veronica Wipes the Face of Jesus");

            case 7:
                return PageFragment.newInstance(R.drawable.station7, "file:///android_asset/francis/station7.html", "7Th Station – Jesus Falls the Second Time");

            case 8:
                return PageFragment.newInstance(R.drawable.station8, "file:///android_asset/francis/station8.html", "8Th Station – Jesus Speaks to the Women of Jerusalem");

            case 9:
                return PageFragment.newInstance(R.drawable.station9, "file:///android_asset/francis/station9.html", "9Th Station – Jesus Falls the Third Time");

            case 10:
                return PageFragment.newInstance(R.drawable.station10, "file:///android_asset/francis/station10.html", "10Th Station – Jesus Is Stripped of His Garments");

            case 11:
                return PageFragment.newInstance(R.drawable.station11, "file:///android_asset/francis/station11.html", "11Th Station – Jesus Is Nailed to the Cross");

            case 12:
                return PageFragment.newInstance(R.drawable.station12, "file:///android_asset/francis/station12.html", "12Th Station – Jesus Dies on the Cross");

            case 13:
                return PageFragment.newInstance(R.drawable.station13, "file:///android_asset/francis/station13.html", "13Th Station – Jesus Is Taken Down From the Cross");

            case 14:
                return PageFragment.newInstance(R.drawable.station14, "file:///android_asset/francis/station14.html", "14Th – Jesus Is Laid in the Tomb");

            case 15:
                return PageFragment.newInstance(R.drawable.station9, "file:///android_asset/francis/closing.html", "Closing Prayers");
            default:
                // Positions outside 0 to 15 return null; the pager only asks for positions below
                // getCount.
                return null;
        }
    }

    @Override
    public String getPageTitle(int position) {
        // The title is looked up by array index, so a position of 16 or more throws
        // ArrayIndexOutOfBoundsException instead of returning a default.
        return context.getResources().getString(STATION_TITLE_IDS[position]);
    }
}
