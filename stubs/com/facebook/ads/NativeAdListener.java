package com.facebook.ads;

/** Stand-in for the Audience Network SDK's native ad listener (see Ad). */
public interface NativeAdListener extends Ad.Listener {
    void onMediaDownloaded(Ad ad);
}
