// Stand-in for the consent SDK, which no registry here serves. The status is kept on the device in
// the app's SharedPreferences; with no server to ask, the location is unknown (so counted as in the
// EEA) unless a test puts the device outside it.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return prefs.getBoolean("inEeaOrUnknown", true);
    }

    /** For tests: puts the device inside or outside the EEA. */
    public void setLocationInEeaOrUnknown(boolean inEeaOrUnknown) {
        prefs.edit().putBoolean("inEeaOrUnknown", inEeaOrUnknown).apply();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString("status", status.name()).apply();
    }
}
