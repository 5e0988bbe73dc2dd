/*
 * Robolectric test of the country picker fragment hosted in a bare FragmentActivity, checked
 * against the TextStyleHelper country settings. Each test resets the app's shared state first and
 * then adds the fragment synchronously. Choosing a grid cell enables the finish button. Pressing
 * finish stores the choice, starts MainActivity and finishes the host.
 */
package com.valrora.baca.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.model_helper.TextStyleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The other version's country picker screen, joined to the main version's country settings, in a
 * plain host.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashCountryChooseFragmentTest {
    /**
     * A plain host, so only the fragment's own code runs.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // Resets shared singletons so the country chosen by an earlier test does not leak in.
        TestSupport.reset();
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    private View show(BaseFragment fragment) {
        // commitNow attaches the fragment synchronously, and idling runs the work it posted, so
        // its view is ready on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void countryChoiceIsKeptAndOpensTheMainScreen() {
        View view = show(SplashCountryChooseFragment.newInstance(new Intent()));
        GridView grid = view.findViewById(R.id.country_choose_grid_view);
        TextView finish = view.findViewById(R.id.country_choose_finish);
        // Finish stays disabled until a country is picked.
        assertFalse(finish.isEnabled());

        grid.getAdapter().getView(1, null, grid).performClick();
        assertTrue(finish.isEnabled());
        finish.performClick();

        // The stored country is the one at grid position 1, matched by id against the country
        // list.
        assertEquals(TextStyleHelper.getInstance().getCountries().get(1).getId(),
                TextStyleHelper.getInstance().getSelectedCountry().getId());
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The host finishes after starting the main screen, so back will not return to the picker.
        assertTrue(host.isFinishing());
    }
}
