/*
 * Robolectric test that a font size set through AppPreferences reaches the global_data preference
 * file. It also checks that a fresh AppPreferences instance, created after a reset, reads the
 * value back.
 */
package com.valrora.baca.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrora.baca.TestSupport;
import com.valrora.baca.app.BacaApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Test
    public void valueReachesTheFileAndANewInstanceReadsIt() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BacaApp);
        TestSupport.reset(); // a singleton from an earlier test holds that test's application
        AppPreferences.getInstance().setFontSize(14);

        SharedPreferences file = BacaApp.getApplication().getSharedPreferences("global_data", Context.MODE_PRIVATE);
        // Polls up to 100 times at 20 ms, about 2 seconds, because the value may reach the file
        // after the setter returns.
        for (int i = 0; i < 100 && file.getInt("key_font_size", -1) != 14; i++) {
            Thread.sleep(20);
        }
        assertEquals(14, file.getInt("key_font_size", -1));

        // Dropping the singleton forces the next getInstance to read from the file instead of
        // memory.
        TestSupport.reset();
        assertEquals(14, AppPreferences.getInstance().getFontSize());
    }
}
