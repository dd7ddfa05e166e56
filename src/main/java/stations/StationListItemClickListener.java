/*
 * Opens the screen that belongs to the tapped row of the station list.
 */
package stations;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.smart.cross6.cross.AssisiMainActivity;
import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.cross.MarianMainActivity;
import com.smart.cross6.cross.StationListActivity;
import com.smart.cross6.cross.StationsOfTheCrossActivity;
import com.smart.cross6.cross.TraditionalActivity;

public final class StationListItemClickListener implements AdapterView.OnItemClickListener {
    public final StationListActivity activity;

    public StationListItemClickListener(StationListActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent;

        switch (position) {
            case 1:
                // The Intent names its target through the application context but is started from
                // the activity, so no new-task flag is needed.
                intent = new Intent(activity.getApplicationContext(), TraditionalActivity.class);
                break;
            case 3:
                intent = new Intent(activity.getApplicationContext(), AssisiMainActivity.class);
                break;
            case 0:
                intent = new Intent(activity.getApplicationContext(), StationsOfTheCrossActivity.class);
                break;
            case 2:
                intent = new Intent(activity.getApplicationContext(), MarianMainActivity.class);
                break;
            case 4:
                intent = new Intent(activity.getApplicationContext(), AudioStationsActivity.class);
                break;
            default:
                // Handle invalid selection or default case
                Toast.makeText(activity, "Invalid selection", Toast.LENGTH_SHORT).show();
                return;
        }

        activity.startActivity(intent);
    }
}
