/*
 * Inflates home_scrolling without a parent and keeps its root and its toolbar view. The root is
 * not attached anywhere, so the caller must add it, for example with setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.smart.cross6.R;

/**
 * View binding of layout home_scrolling: its root view and its toolbar.
 */
public final class HomeScrollingBinding {
    public final View root;
    public final Toolbar toolbar;

    private HomeScrollingBinding(View root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static HomeScrollingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.home_scrolling, null, false);
        // findViewById returns null when no view has that id, so toolbar is non-null only while
        // the layout keeps a view with the toolbar id.
        return new HomeScrollingBinding(root, root.findViewById(R.id.toolbar));
    }
}
