/*
 * Runs the real start path once under Robolectric on a 360×640 dp screen at xhdpi, which is
 * 720×1280 px at density 2. It launches LauncherActivity, waits for its guide, and skips it. It
 * then builds MainActivity from the intent the launcher started and waits for the news list to
 * have rows. Finally it prints the texts on the main screen and draws the window into a PNG file.
 * TestSupport supplies fresh singletons, the stub server and the looper-driving wait.
 */
package com.valrora.baca;

import static com.valrora.baca.TestSupport.texts;
import static com.valrora.baca.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.valrora.baca.activity.LauncherActivity;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.fragment.GuideFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would (README: mvn -B test -Dtest=StartApp): the stub news server, then
 * LauncherActivity on a first run, the guide's skip, and the main screen. Prints what the main screen
 * shows and saves it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Each run starts with reset singletons and a stub news server listening on the port the app's
     * API base URL names.
     */
    @Rule
    public final TestSupport app = new TestSupport();

    @Test
    public void start() throws Exception {
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The guide only shows on a first run, and the reset preferences make this one.
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity) instanceof GuideFragment);
        System.out.println("Launcher: first run, the guide shows; tapping Skip");
        launcher.findViewById(R.id.skip).performClick();
        // Robolectric does not start the next activity by itself; the intent the launcher sent is
        // taken here and built by hand below.
        Intent next = shadowOf(launcher).getNextStartedActivity();

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> {
            ListView list = (ListView) main.findViewById(R.id.news_list);
            return list != null && list.getChildCount() > 0;
        });
        System.out.println("Main screen");
        System.out.println("  bottom tabs:   " + texts(main.findViewById(R.id.bottom_bar), R.id.bottom_bar_item_tv));
        // Id 0 collects every shown TextView under the tab bar.
        System.out.println("  category tabs: " + texts(main.findViewById(R.id.tab_bar), 0));
        System.out.println("  news listed:");
        for (String title : texts(main.findViewById(R.id.news_list), R.id.news_title)) {
            System.out.println("    - " + title);
        }

        View screen = main.getWindow().getDecorView();
        // NATIVE graphics mode makes draw() produce real pixels; the bitmap takes the decor view's
        // laid-out size, 720×1280 at this configuration.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
