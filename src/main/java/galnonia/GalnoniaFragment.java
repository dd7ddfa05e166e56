/*
 * One pager page of the Galnonia screen: an HTML asset in a WebView plus a play/pause button
 * handled by AudioToggleClickListener. The URL travels in the fragment arguments under param1. The
 * adapter reference is set directly by newInstance, so a fragment recreated from its arguments
 * alone has a null adapter. The media player lives on that shared adapter, and destroying any page
 * stops and releases it.
 */
package galnonia;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.handlers.AudioToggleClickListener;

import com.smart.cross6.R;

public class GalnoniaFragment extends Fragment {
    public WebView webView;
    public ImageView playPauseButton;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean isPlaying = false;
    public GalnoniaPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.galnonia_item_activity, container, false);

        webView = view.findViewById(R.id.webview);
        final SeekBar seekBar = view.findViewById(R.id.seek_bar);
        final TextView timerDurationText = view.findViewById(R.id.duration_textview);
        final TextView timerRemainingText = view.findViewById(R.id.remaining_time_textview);
        playPauseButton = view.findViewById(R.id.play_pause_button);

        // Without arguments the WebView is left empty.
        if (getArguments() != null) {
            String url = getArguments().getString("param1");
            webView.loadUrl(url);
        }

        playPauseButton.setOnClickListener(new AudioToggleClickListener(this, 1));

        Handler handler = new Handler();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared field lets other pages and MediaCompletionListener see that no
        // player exists. Because the player is shared, destroying one page also stops audio
        // started from another.
        if (adapter != null && adapter.mediaPlayer != null) {
            adapter.mediaPlayer.stop();
            adapter.mediaPlayer.release();
            adapter.mediaPlayer = null;
        }
    }

    /**
     * The URL goes into the arguments so it survives recreation, but the adapter is only a field.
     */
    public static GalnoniaFragment newInstance(String url, GalnoniaPagerAdapter adapter) {
        GalnoniaFragment fragment = new GalnoniaFragment();
        Bundle args = new Bundle();
        args.putString("param1", url);
        fragment.setArguments(args);
        fragment.adapter = adapter;
        return fragment;
    }
}
