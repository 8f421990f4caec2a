/*
 * Runs the app once online with native graphics. It prints whether each home button is shown and
 * what each top slot loaded, then names the screen that launch opened. Last, it draws the decor
 * view into target/home.png.
 */
package com.misavio.wifipasswordhackerprank;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start: opens the app online, prints what the home screen shows and saves it as target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HomePage home = Home.start(true);
        int[] slots = {R.id.anim1, R.id.anim2, R.id.anim3};
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int id : new int[]{R.id.button_start, R.id.button_rateapp, R.id.button_shareapp, R.id.button_fb}) {
            System.out.println("Button " + home.getResources().getResourceEntryName(id)
                    + (home.findViewById(id).isShown() ? ": shown" : ": hidden"));
        }
        for (int i = 0; i < slots.length; i++) {
            // A slot counts as loaded only when its awaited colour appears within Home.colour's
            // wait; otherwise it is reported as placeholder.
            boolean loaded = Home.colour(home.findViewById(slots[i]), colours[i]) == colours[i];
            System.out.println("Top slot " + (i + 1) + ": " + (loaded ? HomePage.topApps.get(i).getName() + ", "
                    + HomePage.topApps.get(i).getImageUrl() : "placeholder"));
        }
        System.out.println("Next screen: " + Home.nextScreen());
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode makes draw produce
        // real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
