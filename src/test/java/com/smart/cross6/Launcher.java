/*
 * Builds the launcher activity under Robolectric with native graphics and runs pending main-thread
 * work. It then walks the window's view tree and prints every visible, non-empty text, prefixing
 * buttons. Finally it measures and lays out the decor view at a fixed 1080 by 2400 pixels, draws
 * it into an ARGB bitmap and saves it as a PNG. Printing happens before that layout pass, so it
 * shows the tree exactly as setup left it.
 */
package com.smart.cross6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way Android does, with Robolectric as the host: the manifest's Application and
 * launcher Activity. Prints the texts and buttons the home screen shows and writes target/home.png.
 * Run: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        // Idling runs work that setup posted to the main thread, so texts filled in by those posts
        // are printed too.
        ShadowLooper.idleMainLooper();
        View root = home.getWindow().getDecorView();
        System.out.println("== " + home.getClass().getSimpleName());
        print(root);
        // EXACTLY specs force the decor view to the bitmap's size; without measure and layout the
        // views keep zero size and the bitmap stays blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File out = new File("target/home.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks depth first, parent before children; an invisible or gone view returns early, so its
     * whole subtree is skipped even if children are visible.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Button extends TextView, so it has already passed the check above and only gains a
            // prefix here; other TextView subclasses print without one.
            String kind = view instanceof android.widget.Button ? "[button] " : "";
            System.out.println(kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
