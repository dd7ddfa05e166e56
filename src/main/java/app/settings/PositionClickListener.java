/*
 * Opens one of four video activities when a settings row is tapped, choosing the activity by the
 * row position fixed at construction and starting it through the adapter's context.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.rosary.GloriousActivityInVideo;
import com.smart.cross6.rosary.JoyfulActivityInVideo;
import com.smart.cross6.rosary.LuminousActivityInVideo;
import com.smart.cross6.rosary.SorrowfulActivityInvideo;

import formatting.StringFormatter;

public final class PositionClickListener implements View.OnClickListener {

    public PositionClickListener(SettingItemAdapter settingItemAdapter, int i) {
        this.adapter = settingItemAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SettingItemAdapter settingItemAdapter = adapter;
        int i = position;
        // Positions map as 0 Joyful, 1 Sorrowful, 2 Luminous, 3 Glorious, so the list order must
        // follow this mapping.
        if (i == 0) {
            settingItemAdapter.context.startActivity(new Intent(adapter.context, JoyfulActivityInVideo.class));
        } else if (i == 1) {
            settingItemAdapter.context.startActivity(new Intent(adapter.context, SorrowfulActivityInvideo.class));
        } else if (i == 2) {
            settingItemAdapter.context.startActivity(new Intent(adapter.context, LuminousActivityInVideo.class));
        } else if (i == 3) {
            settingItemAdapter.context.startActivity(new Intent(adapter.context, GloriousActivityInVideo.class));
        } else {
            settingItemAdapter.getClass();
            // Any other position throws; position 4, for example, gives a message built from
            // "Unexpected position: " and 4.
            throw new IllegalArgumentException(StringFormatter.format("Unexpected position: ", i));
        }
    }

    public final SettingItemAdapter adapter;

    public final int position;
}
