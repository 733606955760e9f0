/*
 * Starts the viewer with intents captured from a tapped note in MainActivityTest, so it receives
 * the extras the chapter list really sends. Ad.serveForTest keeps static state, so the @After hook
 * clears it and a served ad does not leak into later tests.
 */
package com.calratro.chemistrynotes11thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.ads.Ad;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PDFViwerActivityTest {

    @After
    public void serveNoAds() {
        Ad.serveForTest(null);
    }

    private static PDFViwerActivity open(Intent intent) {
        return Robolectric.buildActivity(PDFViwerActivity.class, intent).setup().get();
    }

    @Test
    public void titleShowsNoteAndPage() {
        Intent intent = MainActivityTest.openNote(6, 3);
        // PDFView.load runs synchronously during setup and reports page 0 with the file's page
        // count, so the title is already set here; this note has one page.
        assertEquals("Ch 7 - Notes 4, Page 1/1", open(intent).getTitle().toString());
        // A file that can't be opened leaves the note's name.
        intent.putExtra("filePath", "ch7/missing.pdf");
        assertEquals("Ch 7 - Notes 4", open(intent).getTitle().toString());
    }

    @Test
    public void backFinishesWithOrWithoutInterstitial() {
        PDFViwerActivity viewer = open(MainActivityTest.openNote(0, 0));
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        Ad.serveForTest(StartActivityTest.AD_TEXTS);
        viewer = open(MainActivityTest.openNote(0, 0));
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }
}
