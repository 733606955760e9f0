/*
 * Landing screen with start, rate and share actions, a native ad and an interstitial ad. onCreate
 * initializes the ad SDK, builds the exit dialog, starts loading the interstitial and requests the
 * native ad. When the native ad arrives, bindNativeAd inflates it into native_ad_container.
 * methodStart opens MainActivity at once, or first shows the interstitial when it is ready, in
 * which case the dismissal callback opens MainActivity. The back key is intercepted to show the
 * exit dialog.
 */
package com.calratro.chemistrynotes11thstd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    /**
     * Shown from onKeyDown when back is pressed; created in onCreate.
     */
    private ExitDialog exitDialog;

    /**
     * Holds the latest native ad request. onAdLoaded binds only when the loaded ad is this same
     * instance, and onDestroy releases it.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;

    /**
     * Clears any earlier interaction registration, inflates native_ad_layout into the container,
     * and fills its text fields from the ad. It then registers the media view, the icon, and the
     * title and button as the clickable views.
     */
    private void bindNativeAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        // attachToRoot is false, so inflate returns the new view itself, which the next step adds
        // to the container explicitly.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);

        nativeAdLayout.addView(nativeAdView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeAd, nativeAdLayout);
        // The choices container is emptied before the options view goes in at index 0, so it holds
        // a single options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);

        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);

        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);

        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);

        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);

        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action,
        // whereas GONE would collapse it.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button respond to taps; the body, social context and sponsored
        // label do not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    private void loadNativeAd() {

        // The field is set before loading, so the listener's identity check compares against this
        // new request.
        this.nativeAd = new NativeAd(this, getString(R.string.fb_native));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("TAG", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only bind the ad that belongs to the current request
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("TAG", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("TAG", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException
     * switches to the web store page for the same package id.
     */
    public void methodRateus(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Sends the store page link for this package as plain text, with the app name as the subject,
     * through a chooser titled "Share With".
     */
    public void methodShareApp(View v) {

        String applicationPackageName = getApplicationContext().getPackageName();
        String applicationName = getString(R.string.app_name);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String leadingText = "https://play.google.com/store/apps/details?id=";
        String body = leadingText + applicationPackageName;
        intent.putExtra(Intent.EXTRA_SUBJECT, applicationName);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, "Share With"));
    }

    /**
     * When the interstitial is ready it is shown, and MainActivity opens only after dismissal
     * through the listener set in onCreate. Otherwise MainActivity opens at once.
     */
    public void methodStart(View view) {

        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        getSupportActionBar().hide();

        AudienceNetworkAds.initialize(this);

        exitDialog = new ExitDialog(StartActivity.this);

        // Uses the same fb_full placement as the viewer's interstitial.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_full));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent i = new Intent();
                // Opens the chapter list once the ad that methodStart showed is closed.
                i.setClass(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        //load fb native ad
        loadNativeAd();

    }

    @Override
    protected void onDestroy() {
        // The null checks cover a teardown that happens before onCreate or loadNativeAd has
        // assigned these fields.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the exit dialog, so the default back handling does not
        // run. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
