package com.facebook.ads;

/** Stand-in for the Audience Network SDK's full-screen ad listener (see Ad). */
public interface InterstitialAdListener extends Ad.Listener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
