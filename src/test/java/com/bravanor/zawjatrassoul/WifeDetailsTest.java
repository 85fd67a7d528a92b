/*
 * Robolectric tests of WifeDetails, each started through open with an optional "wife" extra. They
 * check the texts shown for a chosen wife, that the home button finishes the screen, and that
 * without the extra only the two label views get text. They also check how the stored consent
 * decides the banner: a kept choice loads it with no form, the gdpr menu entry opens the form
 * again, and with no choice the form comes first. Consent lives in the stub's SharedPreferences,
 * which consent() reads and writes.
 */
package com.bravanor.zawjatrassoul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WifeDetailsTest {

    private static ConsentInformation consent() {
        return ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
    }

    private static WifeDetails open(String wife) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifeDetails.class);
        // A null wife leaves the extra out rather than putting a null value, so that the
        // missing-extra path is what gets tested.
        if (wife != null) intent.putExtra("wife", wife);
        return Robolectric.buildActivity(WifeDetails.class, intent).setup().get();
    }

    private static String text(WifeDetails activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChosenWifeAndUpCloses() {
        WifeDetails activity = open("3");
        assertEquals("Aisha bint Abi Bakr", text(activity, R.id.textView2));
        assertEquals("Age at the wedding: 9 by the most cited reports; others give more", text(activity, R.id.textView1));
        assertEquals("Biography: ", text(activity, R.id.textView8));

        // android.R.id.home is the action bar's up button; the test expects it to finish the
        // activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasOnlyTheTwoLabelsAreSet() {
        WifeDetails activity = open(null);
        assertEquals("Biography: ", text(activity, R.id.textView8));
        assertEquals("More: ", text(activity, R.id.textView10));
        // Empty name and age show that no default wife is filled in when the extra is missing.
        assertEquals("", text(activity, R.id.textView2));
        assertEquals("", text(activity, R.id.textView1));
    }

    @Test
    public void aKeptChoiceLoadsTheBannerAndTheGdprEntryAsksAgain() {
        consent().setConsentStatus(ConsentStatus.PERSONALIZED);
        WifeDetails activity = open("1");
        // No dialog means the kept PERSONALIZED status skipped the form.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AdRequest personalized = activity.mAdView.getAdRequest();
        // A personalized request carries no AdMobAdapter extras; only non-personalized requests
        // carry npa.
        assertNull(personalized.getNetworkExtrasBundle(AdMobAdapter.class));

        shadowOf(activity).clickMenuItem(R.id.gdpr);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // The stub lists options in the order personalized, non-personalized, ad-free; index 2
        // being ad-free in consentBranches shows that all three are offered, so index 1 is
        // non-personalized.
        shadowOf(form).clickOnItem(1);

        assertEquals(ConsentStatus.NON_PERSONALIZED, consent().getConsentStatus());
        // The banner was given a new request after the form closed, now with npa "1".
        assertEquals("1", activity.mAdView.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void consentBranches() {
        // No choice kept: the form is shown and nothing loads; an ad-free pick loads nothing either.
        WifeDetails asked = open("1");
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Index 2 is ad-free, which the stub keeps as UNKNOWN and reports with userPrefersAdFree
        // true.
        shadowOf(form).clickOnItem(2);
        assertEquals(ConsentStatus.UNKNOWN, consent().getConsentStatus());
        assertNull(asked.mAdView.getAdRequest());

        // Outside the EEA the banner loads personalized at once, with no form.
        consent().setLocationInEeaOrUnknown(false);
        WifeDetails outside = open("1");
        // The latest dialog is still the first form, so no form was opened for this activity, even
        // though the status is still UNKNOWN.
        assertEquals(form, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(outside.mAdView.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }
}
