/*
 * Checks that marking an app as used moves it to the front of the share list, and that the order
 * is saved in AppPreferences as comma-separated enum names.
 */
package com.valrora.baca.model_helper;

import static org.junit.Assert.assertEquals;

import com.valrora.baca.TestSupport;
import com.valrora.baca.model.AppPreferences;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The share sheet's order: the last used app first, the others in their default order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAppRegistryTest {

    @Before
    public void setUp() throws Exception {
        // The first assertion needs the default order, which is the enum's declaration order, so
        // stored state is reset before each test.
        TestSupport.reset();
    }

    @Test
    public void lastUsedAppComesFirst() {
        assertEquals(Arrays.asList(ShareApp.values()), ShareAppRegistry.getShareApps());
        ShareAppRegistry.markUsed(ShareApp.Path);
        ShareAppRegistry.markUsed(ShareApp.Line);
        // Path is marked first and Line second, so Line leads and Path follows; the others keep
        // their declaration order.
        assertEquals(Arrays.asList(ShareApp.Line, ShareApp.Path, ShareApp.Whatsapp, ShareApp.Bbm, ShareApp.Facebook, ShareApp.Messenger),
                ShareAppRegistry.getShareApps());
        assertEquals("Line,Path,Whatsapp,Bbm,Facebook,Messenger", AppPreferences.getInstance().getShareTargetOrder());
    }
}
