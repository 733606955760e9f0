/*
 * In this stub, registerViewForInteraction does nothing, so tapping the ad opens nothing, unlike
 * the SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for the Audience Network SDK's native ad (see Ad): its texts are the served ones. */
public class NativeAd extends Ad {
    public NativeAd(Context context, String placementId) {
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdBodyText() {
        return texts[1];
    }

    public String getAdSocialContext() {
        return texts[2];
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public boolean hasCallToAction() {
        return texts[3] != null && !texts[3].isEmpty();
    }

    public String getSponsoredTranslation() {
        return texts[4];
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIcon, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
