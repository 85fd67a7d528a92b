// Stand-in for the Mobile Ads SDK, which no registry here serves: only its .class is used, as the
// key of a request's extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
