/*
 * Starts OrderOfMass from the adapter's stored context when the link is tapped. The target must be
 * a ReadingListAdapter, whatever value kind holds.
 */
package app.chapters;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.OrderOfMass;

import app.readings.ReadingListAdapter;

/**
 * The "Order of Mass (English)" link of a reading row opens OrderOfMass.
 */
public final class OrderEnglishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OrderEnglishClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ReadingListAdapter adapter = (ReadingListAdapter) target;
        // The screen is started with no extras, and the context comes from the adapter rather than
        // from the clicked view.
        adapter.context.startActivity(new Intent(adapter.context, OrderOfMass.class));
    }
}
