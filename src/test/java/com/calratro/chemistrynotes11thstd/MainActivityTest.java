/*
 * Robolectric tests that build MainActivity through its lifecycle and check the chapter list it
 * shows, the intent a tapped note starts, and that back finishes it. PDFViwerActivityTest reuses
 * openNote and starts the viewer with the intent it returns, so changing how a tap is made changes
 * both classes.
 */
package com.calratro.chemistrynotes11thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a fresh instance per test, so each test gets a new activity; setup runs create,
     * start and resume so the list exists.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ExpandableListView list = main.findViewById(R.id.expListView);

    private static String text(View view) {
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }

    /** Taps a note in the chapter list and returns the intent that the tap starts. */
    static Intent openNote(int groupPosition, int childPosition) {
        // It builds its own activity because it is static and is also called from another test
        // class.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.expListView);
        list.expandGroup(groupPosition);
        // A child's flat index depends on which groups are expanded. For openNote(6, 3) with only
        // group 6 open, that is 6 earlier group rows, then group 6's own row, then 3 notes before
        // it, which gives 10.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
        assertTrue(list.getAdapter().isEnabled(position));
        // The click goes through the list's own dispatch, so the activity's real handling runs;
        // the started intent is read back from the shadow and not launched.
        list.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsChaptersInOrderWithTheirNotes() {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(14, adapter.getGroupCount());
        for (int i = 0; i < 14; i++) {
            assertTrue(text(adapter.getGroupView(i, false, null, list)).startsWith("Chapter " + (i + 1) + ":"));
        }
        assertEquals("Chapter 7: Equilibrium", text(adapter.getGroupView(6, false, null, list)));
        assertTrue(list.expandGroup(6));
        assertEquals(4, adapter.getChildrenCount(6));
        for (int i = 0; i < 4; i++) {
            assertEquals("Ch 7 - Notes " + (i + 1), text(adapter.getChildView(6, i, false, null, list)));
        }
    }

    @Test
    public void tappingNoteOpensItInViewer() {
        Intent intent = openNote(6, 3);
        assertEquals(PDFViwerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ch7/7.4.notes.pdf", intent.getStringExtra("filePath"));
        assertEquals("Ch 7 - Notes 4", intent.getStringExtra("fileDisplayName"));
    }

    @Test
    public void backFinishes() {
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
