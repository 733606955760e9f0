/*
 * Displays one PDF from the app's assets, named by the filePath and fileDisplayName extras that
 * MainActivity sets, together with a banner ad and an interstitial ad. onCreate loads both ads,
 * reads the extras, and configures the PDF view with this activity as its page-change and
 * page-scroll listener. onPageChanged keeps currentPage and the title in step with the visible
 * page. When an interstitial is loaded, leaving goes through it, and its dismissal callback then
 * finishes the activity.
 */
package com.calratro.chemistrynotes11thstd;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

public class PDFViwerActivity extends AppCompatActivity implements OnPageChangeListener, OnPageScrollListener {

    private String displayName = "";
    private String filePath = "";
    /**
     * Zero-based page index, updated by onPageChanged. It is still 0 when onCreate hands it to the
     * builder.
     */
    private int currentPage = 0;
    private PDFView pdfView;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Registered through onPageScroll, so it runs on every scroll step the viewer reports.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {
        pdfView.B();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        setTitle(String.format("%s, Page %s/%s", displayName, page + 1, pageCount));
    }

    /**
     * If an interstitial is ready, this shows it and returns without closing;
     * onInterstitialDismissed finishes the activity later. Otherwise it finishes at once and still
     * runs the default back handling.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return;
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases both ads before the activity's own teardown runs.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviwer);

        bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        // Initializes the ad SDK before the interstitial is created and asked to load.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_full));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Finishing here completes the back press that showed the ad.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                finish();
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

        // getExtras() is used without a null check, so this activity must be started with an
        // extras bundle, as MainActivity's child click listener does.
        filePath = getIntent().getExtras().getString("filePath");
        displayName = getIntent().getExtras().getString("fileDisplayName");

        setTitle(displayName);

        pdfView = findViewById(R.id.pdfView);
        pdfView.Z(true);

        // The path is resolved inside the app's assets, in the chN/N.M.notes.pdf form built in
        // MainActivity.
        PDFView.Configurator pdfFile = pdfView.fromAsset(filePath);

        pdfFile.enableSwipe(true);
        pdfFile.swipeHorizontal(false);
        pdfFile.enableDoubletap(true);
        pdfFile.defaultPage(currentPage);
        // With this activity registered, onPageChanged replaces the plain title set above with the
        // page suffix.
        pdfFile.onPageChange(this);
        pdfFile.onPageScroll(this);
        pdfFile.enableAnnotationRendering(false);
        pdfFile.password("PDF_PASSWORD_PLACEHOLDER");
        pdfFile.enableAntialiasing(true);
        // All options are set on the configurator first; load then opens the document with them.
        pdfFile.load();
    }
}
