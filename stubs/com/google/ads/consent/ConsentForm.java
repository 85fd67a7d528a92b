// Stand-in for the consent SDK, which no registry here serves. The form is a plain dialog that
// offers the options the builder asked for; the pick is kept as the consent status (ad-free keeps
// UNKNOWN) and reported to the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub calls onConsentFormLoaded at once, before load returns; the SDK loads the form's
     * page in the background and reports later, or calls onConsentFormError if loading fails.
     */
    public void load() {
        builder.listener.onConsentFormLoaded();
    }

    public void show() {
        // The ad-free pick keeps UNKNOWN, the only option that does.
        List<String> labels = new ArrayList<>();
        final List<ConsentStatus> picks = new ArrayList<>();
        if (builder.personalized) { labels.add("Personalized ads"); picks.add(ConsentStatus.PERSONALIZED); }
        if (builder.nonPersonalized) { labels.add("Non-personalized ads"); picks.add(ConsentStatus.NON_PERSONALIZED); }
        if (builder.adFree) { labels.add("Ad-free"); picks.add(ConsentStatus.UNKNOWN); }
        new AlertDialog.Builder(builder.context)
                .setTitle("Privacy policy: " + builder.privacyUrl)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConsentStatus status = picks.get(which);
                        ConsentInformation.getInstance(builder.context).setConsentStatus(status);
                        builder.listener.onConsentFormClosed(status, status == ConsentStatus.UNKNOWN);
                    }
                })
                .show();
        builder.listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized, adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
