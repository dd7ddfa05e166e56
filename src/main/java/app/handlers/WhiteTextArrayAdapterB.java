/*
 * Shows each option string in the platform's single-line list row and recolors that row's text to
 * white.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;

public final class WhiteTextArrayAdapterB extends ArrayAdapter<String> {
    public WhiteTextArrayAdapterB(HomeScrollingActivity context, String[] options) {
        super(context, android.R.layout.simple_list_item_1, options);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final var view = super.getView(position, convertView, parent);
        final TextView textView = view.findViewById(android.R.id.text1);
        // Set on every call because super.getView may return a recycled row or a newly inflated
        // one with the default color.
        textView.setTextColor(Color.WHITE);
        return view;
    }
}
