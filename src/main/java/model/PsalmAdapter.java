/*
 * Binds PsalmItem rows to the psalm_item layout.
 */
package model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.smart.cross6.R;

import java.util.ArrayList;

/**
 * Psalm rows: the title and, for completed psalms, a "Completed" mark.
 */
public final class PsalmAdapter extends ArrayAdapter<PsalmItem> {

    public PsalmAdapter(Context context, ArrayList psalms) {
        // Passes resource 0 because getView inflates its own layout.
        super(context, 0, psalms);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, so both fields are set on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.psalm_item, parent, false);
        }
        PsalmItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.psalmTitle)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.psalmStatus)).setVisibility(item.completed ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
