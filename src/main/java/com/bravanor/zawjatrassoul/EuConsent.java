/*
 * Shows the ad consent flow and loads AdMob banner and interstitial ads. euConsentFunc asks the
 * consent SDK for the user's status. It then loads ads with the stored choice, shows the consent
 * form, or loads personalized ads outside the EEA. The form's close callback feeds the same two
 * loaders, so every path ends in showPersonalizedAds or showNonPersonalizedAds. Those loaders
 * share mInterstitialAd with showInterstitialIfLoaded, which can only show an ad after consent has
 * resolved and an interstitial was requested.
 */
package com.bravanor.zawjatrassoul;

import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * One instance serves one screen: the AdView given to the constructor is the banner that both
 * loaders fill.
 */
public class EuConsent {

    Layout layout;
    /**
     * Stays null until a loader runs with interstitial true, and a later run replaces it with a
     * new instance.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Held in a field because the loaded callback must call show on the same form instance that
     * load was called on.
     */
    private ConsentForm form;
    View view;
    private AdView mAdView;
    private Context context;

    /**
     * The context kept here is used for MobileAds and the interstitial; the context passed to
     * euConsentFunc is used for the consent lookup and the form.
     */
    EuConsent(Context context, View view, AdView mAdView) {
        this.context = context;
        this.view = view;
        this.mAdView = mAdView;
    }

    /**
     * The result arrives asynchronously, so no ad is requested before this call returns. With
     * firsttime false a stored choice is ignored and the form is shown again, which lets the user
     * change consent. The view argument is not read.
     */
    public void euConsentFunc(Context context,Boolean firsttime, View view,Boolean banner, Boolean interstitial) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                ConsentInformation consentInformation = ConsentInformation.getInstance(context);
                // Users outside the EEA skip the consent check entirely and go straight to the
                // else branch below.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    // Check if the user's consent status is set already

                    if (consentStatus == ConsentStatus.PERSONALIZED || consentStatus == ConsentStatus.NON_PERSONALIZED){
                        // Example: a stored NON_PERSONALIZED status with firsttime true loads ads
                        // with the npa flag and never opens the form.
                        if (firsttime){
                            if (consentStatus == ConsentStatus.PERSONALIZED) {
                                showPersonalizedAds(banner,interstitial);
                            }
                            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                showNonPersonalizedAds(banner,interstitial);
                            }
                        } else
                        {
                            // Re-asking even though a status is stored; this is the path the
                            // settings menu takes.
                            showForm(context,banner,interstitial);
                        }
                    }else{
                        // Reached when the status is UNKNOWN, so the user has never chosen and
                        // must see the form first.
                        showForm(context,banner,interstitial);
                    }

                }else {
                    // Outside the EEA no consent is collected and ads are requested without the
                    // npa extra.
                    showPersonalizedAds(banner,interstitial);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure only a log line is written, so neither the banner nor the
                // interstitial is loaded for this call.
                Log.d("errorDescription",errorDescription);
            }
        });
    }

    /**
     * Builds and loads the consent form; it appears only once onConsentFormLoaded fires, and ads
     * load only from the close callback.
     */
    private void showForm(Context context,Boolean banner,Boolean interstitial) {

        URL privacyUrl = null;
        try {
            privacyUrl = new URL ("http://privacy.example/pp/policy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.

                    }

                    // Only the two consent statuses load ads. Any other status, such as UNKNOWN,
                    // leaves the banner and interstitial without a request.
                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            showPersonalizedAds(banner,interstitial);
                        }
                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            showNonPersonalizedAds(banner,interstitial);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        Log.d("errorDescription",errorDescription);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

        // Loading is asynchronous; the listener above calls show when loading finishes.
        form.load();
    }

    /**
     * Non-personalized ads are asked for by passing npa=1 in the AdMob network extras bundle.
     */
    private void showNonPersonalizedAds(Boolean banner,Boolean interstitial) {

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        // One request object is built and reused for the banner, the first interstitial load and
        // every reload after a close.
        final AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();


        if (banner){
            mAdView.loadAd(request);
        }

        // A new InterstitialAd replaces any earlier one, so the reload listener is attached to the
        // current instance only.
        if (interstitial){
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd
                    .setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            mInterstitialAd.loadAd(request);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloads as soon as the ad is dismissed, so the next call to
                    // showInterstitialIfLoaded has a ready ad.
                    mInterstitialAd.loadAd(request);
                }
            });
        }



    }


    /**
     * Same flow as the non-personalized loader, but each request is built fresh without extras.
     */
    private void showPersonalizedAds(Boolean banner,Boolean interstitial) {
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");

        if (banner){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        if (interstitial){
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd
                    .setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

    }
    /**
     * Shows the interstitial only if one was created and has finished loading; otherwise it just
     * logs, so calling it early is harmless.
     */
    public void showInterstitialIfLoaded()
    {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
