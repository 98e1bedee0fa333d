package com.ixralin.life;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the server stand-in, then the app from StartActivity to
 * MainActivity under Robolectric; prints the texts the screen shows and writes target/start.png.
 * Not a test: only the "start" profile runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws IOException {
        System.out.println("server stand-in at " + server.baseUrl());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = next(start, MainActivity.class);
        // waitFor idles the looper and sleeps in 10 ms steps until the deadline has passed; three
        // seconds stays well under its ten-second cap, so this wait never times out.
        long until = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > until);

        View root = main.getWindow().getDecorView();
        System.out.println("MainActivity shows:");
        print(root);
        // The bitmap takes the decor view's laid-out size; under NATIVE graphics mode, draw
        // renders real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk with the visibility check before the recursion, so an invisible group's
     * whole subtree is skipped: a visible TextView inside a GONE layout is not printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
