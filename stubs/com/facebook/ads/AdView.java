/*
 * In this stub, loadAd does nothing and never reports to a listener, unlike the SDK's banner.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network SDK's banner (see Ad): an empty view, as no banner is served. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
