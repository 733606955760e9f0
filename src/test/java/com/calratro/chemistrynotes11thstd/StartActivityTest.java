/*
 * Robolectric tests of the launch screen: its buttons, the native ad it fills, and the exit dialog
 * raised by back. Ads are driven by the static Ad.serveForTest, which each test sets before launch
 * because the activity loads its ads during setup; the @After hook clears it again. Started
 * intents are read from the activity's shadow instead of running their targets.
 */
package com.calratro.chemistrynotes11thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdOptionsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Order matters: NativeAd reads the advertiser name, body, social context, call to action and
     * sponsored label from indexes 0 to 4. PDFViwerActivityTest reuses this array.
     */
    static final String[] AD_TEXTS = {"Acme", "Learn faster", "2 friends use it", "Install", "Sponsored"};

    @After
    public void serveNoAds() {
        Ad.serveForTest(null);
    }

    /** Starts the app as a launcher does: with the manifest's launch intent. */
    static StartActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent from the package manager also checks that the manifest names
        // StartActivity as the launch activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    private static Intent click(StartActivity activity, int button) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity takes the oldest intent not yet read, so each click's intent must
        // be read before the next click.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchesWithActionBarHidden() {
        assertFalse(launch().getSupportActionBar().isShowing());
    }

    @Test
    public void startOpensChapterListWithOrWithoutInterstitial() {
        assertEquals(MainActivity.class.getName(), click(launch(), R.id.start).getComponent().getClassName());
        // A filled interstitial is shown first; its dismissal opens the list.
        Ad.serveForTest(AD_TEXTS);
        // InterstitialAd.show reports the ad displayed and dismissed before it returns, so the
        // intent is already queued when the click returns.
        assertEquals(MainActivity.class.getName(), click(launch(), R.id.start).getComponent().getClassName());
    }

    @Test
    public void filledNativeAdShowsItsTexts() {
        Ad.serveForTest(AD_TEXTS);
        StartActivity activity = launch();
        assertEquals("Acme", text(activity, R.id.native_ad_title));
        assertEquals("Learn faster", text(activity, R.id.native_ad_body));
        assertEquals("2 friends use it", text(activity, R.id.native_ad_social_context));
        assertEquals("Install", text(activity, R.id.native_ad_call_to_action));
        assertEquals("Sponsored", text(activity, R.id.native_ad_sponsored_label));
        LinearLayout adChoices = activity.findViewById(R.id.ad_choices_container);
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_call_to_action).getVisibility());

        // An empty call-to-action text makes hasCallToAction false, and the button then becomes
        // invisible, not gone.
        Ad.serveForTest(new String[] {"Acme", "Learn faster", "", "", "Sponsored"});
        assertEquals(View.INVISIBLE, launch().findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void rateUsOpensStoreOrElseItsWebPage() {
        StartActivity activity = launch();
        // By default Robolectric records a started intent even when nothing handles it, so the
        // market link is what goes out first.
        Intent store = click(activity, R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.calratro.chemistrynotes11thstd", store.getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.calratro.chemistrynotes11thstd"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With a browser registered for the web link and unresolvable intents now rejected, the
        // market intent fails, so this passes only if the activity falls back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getData(), click(activity, R.id.rate_us).getData());
    }

    @Test
    public void shareOffersStoreLinkThroughChooser() {
        Intent chooser = click(launch(), R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels wrapped in the chooser's EXTRA_INTENT, so its fields are read
        // from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Chemistry Notes", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.calratro.chemistrynotes11thstd", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeLeaving() {
        StartActivity activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown must return true and consume the key, or the default back handling would
        // finish the activity before the dialog is answered.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listener and the dismissal through handler messages, so
        // the main looper is idled before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
