/*
 * This stub ignores both of its ad arguments, which the SDK uses to build the icon.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network SDK's ad choices icon (see Ad): an empty view. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
