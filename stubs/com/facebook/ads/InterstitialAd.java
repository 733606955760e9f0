/*
 * Both callbacks fire inside show in this stub; in the SDK, dismissal waits for the user.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's full-screen ad (see Ad): there is nothing to look at,
 * so showing it reports it displayed and then dismissed.
 */
public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void show() {
        InterstitialAdListener interstitialAdListener = (InterstitialAdListener) listener;
        interstitialAdListener.onInterstitialDisplayed(this);
        interstitialAdListener.onInterstitialDismissed(this);
    }
}
