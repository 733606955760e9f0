/*
 * In this stub, loadAd finishes at once and calls onError or onAdLoaded before returning, unlike
 * the Audience Network SDK, which fetches ads over the network and reports later.
 */
package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad, written for this app: no ad server is reachable
 * here, so every load fails, unless a test's own call to serveForTest made ads fill.
 */
public abstract class Ad {

    private static String[] servedTexts;

    Listener listener;
    /** The loaded ad's texts, or null while no ad is loaded. */
    String[] texts;

    /**
     * For tests only: later loads fill, a native ad with these texts (advertiser name, body,
     * social context, call to action, sponsored label); null serves no ad again.
     */
    public static void serveForTest(String[] nativeTexts) {
        servedTexts = nativeTexts;
    }

    /** What the listeners of every kind of ad hear. */
    public interface Listener {
        void onError(Ad ad, AdError adError);

        void onAdLoaded(Ad ad);

        void onAdClicked(Ad ad);

        void onLoggingImpression(Ad ad);
    }

    public static class LoadConfig {
        private Listener listener;

        public LoadConfig withAdListener(Listener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        texts = servedTexts;
        if (texts == null) {
            listener.onError(this, new AdError("No ad was served: no ad server is reachable here"));
        } else {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return texts != null;
    }

    public void destroy() {
        texts = null;
    }
}
