/*
 * newInstance stores the image resource, page URL and heading in the fragment's argument Bundle,
 * and onCreateView reads them back to fill the inflated layout's image view, heading and WebView.
 * Keeping the values in arguments rather than fields lets them survive the framework recreating
 * the fragment.
 */
package stations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smart.cross6.R;

/**
 * One station page: its picture, its heading and its text page from the assets.
 */
public class PageFragment extends Fragment {

    public static PageFragment newInstance(int imageResId, String url, String heading) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("image", imageResId);
        args.putString("url", url);
        args.putString("heading", heading);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_page, container, false);
        // requireArguments throws if the fragment was created without arguments, so it must be
        // built through newInstance.
        Bundle args = requireArguments();
        ((ImageView) view.findViewById(R.id.stationImage)).setImageResource(args.getInt("image"));
        ((TextView) view.findViewById(R.id.stationHeading)).setText(args.getString("heading"));
        ((WebView) view.findViewById(R.id.stationWebView)).loadUrl(args.getString("url"));
        return view;
    }
}
