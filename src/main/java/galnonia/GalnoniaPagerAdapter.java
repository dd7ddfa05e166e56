/*
 * Supplies the two Galnonia pages, English and Latin. Each page is a GalnoniaFragment that loads a
 * bundled HTML asset, and the adapter holds the single media player those pages share.
 */
package galnonia;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.cross6.R;

public final class GalnoniaPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index 0 is English and 1 is Latin. This order must match the asset that getItem picks for the same
     * position.
     */
    public static final int[] TITLE_IDS = {R.string.English, R.string.Latin};
    public final Context context;
    /**
     * Null when nothing is playing. MediaCompletionListener and GalnoniaFragment.onDestroy both
     * release the player and set this back to null.
     */
    public MediaPlayer mediaPlayer;

    public GalnoniaPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLE_IDS.length;
    }

    @Override
    public String getPageTitle(int position) {
        // Position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
        return context.getResources().getString(TITLE_IDS[position]);
    }

    @Override
    public Fragment getItem(int position) {
        String url = null;
        if (position == 0) {
            url = "file:///android_asset/galnonia.html";
        } else if (position == 1) {
            url = "file:///android_asset/galnonia_latin.html";
        } else {
            // Positions other than 0 and 1 give null, and getCount limits the pager to those two.
            return null;
        }

         return GalnoniaFragment.newInstance(url, this);
    }
}
