/*
 * Robolectric tests of the Chronology list screen. The first reads the adapter's eleven names in
 * order, then clicks a row and checks that WifeDetails is started with the one-based row number as
 * a string extra and that no interstitial appears. The second stores a non-personalized consent in
 * the consent stub's SharedPreferences before the activity is built, then reads EuConsent's
 * interstitial by reflection to check that it loads with npa "1", is shown on click and is loaded
 * again afterwards. Whether an interstitial was shown is seen only through the log tag that the
 * stub's show() writes.
 */
package com.bravanor.zawjatrassoul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChronologyTest {

    /**
     * The InterstitialAd stub logs under this tag only in show(), so any entry means an
     * interstitial was shown in this test; Robolectric clears ShadowLog between tests.
     */
    private static boolean shown() {
        return !ShadowLog.getLogsForTag("InterstitialAd").isEmpty();
    }

    @Test
    public void listsTheWivesInOrderAndOpensTheChosenOne() {
        Chronology activity = Robolectric.buildActivity(Chronology.class).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        ListAdapter adapter = listView.getAdapter();
        String[] names = new String[adapter.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) adapter.getItem(i);
        }
        assertArrayEquals(new String[]{"Khadijah bint Khuwaylid", "Sawdah bint Zam'ah", "Aisha bint Abi Bakr",
                "Hafsa bint Umar", "Zaynab bint Khuzaymah", "Umm Salama, Hind bint Abi Umayya", "Zaynab bint Jahsh",
                "Juwayriyya bint al-Harith", "Umm Habiba, Ramla bint Abi Sufyan", "Safiyya bint Huyayy",
                "Maymuna bint al-Harith"}, names);

        // Position 4 is the fifth row, so the extra must be "5": Chronology adds one to the
        // zero-based position and sends it as a String, not an int.
        shadowOf(listView).performItemClick(4);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifeDetails.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("wife"));
        // No consent was given, so no interstitial was loaded: it is only logged, never shown.
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertFalse(shown());
    }

    @Test
    public void aKeptNonPersonalizedChoiceLoadsTheInterstitialWithNpaAndReloadsItOnClose() {
        // Consent has to be stored before the activity is built, because Chronology sets up its
        // interstitial during onCreate.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Chronology activity = Robolectric.buildActivity(Chronology.class).setup().get();
        // mInterstitialAd is a non-public field of EuConsent, so it is read by reflection;
        // renaming that field breaks this test.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity.euConsent, "mInterstitialAd");
        assertTrue(interstitial.isLoaded());
        assertEquals("1", interstitial.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(0);

        assertTrue(shown());
        // The stub's show() clears the loaded flag and then calls onAdClosed, so finding it loaded
        // again, still with npa "1", means the close listener made a new non-personalized request.
        assertTrue(interstitial.isLoaded());
        assertEquals("1", interstitial.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
