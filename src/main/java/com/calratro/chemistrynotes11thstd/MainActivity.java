/*
 * Shows the fourteen chapters as expandable groups whose children are that chapter's PDF notes,
 * and opens a tapped note in PDFViwerActivity. onCreate attaches a banner ad, then calls
 * loadChapters to fill chapterTitles and notesByChapter before ChapterListAdapter is built from
 * them, so that order must hold. The click listener shares those two collections. It maps a group
 * position to a title through chapterTitles, then maps the title to its notes through
 * notesByChapter. The chosen note's asset path and display name go to the viewer as Intent extras.
 */
package com.calratro.chemistrynotes11thstd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ExpandableListView chapterList;
    private ChapterListAdapter adapter;
    /**
     * Gives the group order of the list: index i is group position i, and each entry is also the
     * key for that group's notes in notesByChapter.
     */
    private List<String> chapterTitles;
    /**
     * Keyed by the full title text, so two identical titles would share one entry, and the later
     * put would replace the earlier list.
     */
    private HashMap<String, List<NoteItem>> notesByChapter;


    /**
     * Creates both collections anew on each call, so it replaces earlier state rather than
     * appending to it. Titles and note lists are hard-coded. Chapters 1 to 6 and 8 have three
     * notes each, chapter 7 has four, and chapters 9 to 14 have two each.
     */
    private void loadChapters() {

        chapterTitles = new ArrayList<>();
        notesByChapter = new HashMap<>();

        chapterTitles.add("Chapter 1: Some Basic Concepts of Chemistry");
        chapterTitles.add("Chapter 2: Structure of Atom");
        chapterTitles.add("Chapter 3: Classification of Elements and Periodicity in Properties");
        chapterTitles.add("Chapter 4: Chemical Bonding and Molecular Structure");
        chapterTitles.add("Chapter 5: States of Matter");
        chapterTitles.add("Chapter 6: Thermodynamics");
        chapterTitles.add("Chapter 7: Equilibrium");
        chapterTitles.add("Chapter 8: Redox Reactions");
        chapterTitles.add("Chapter 9: Hydrogen");
        chapterTitles.add("Chapter 10: The s – Block Elements");
        chapterTitles.add("Chapter 11: The p – Block Elements");
        chapterTitles.add("Chapter 12: Organic Chemistry – Some Basic Principles and Techniques");
        chapterTitles.add("Chapter 13: Hydrocarbons");
        chapterTitles.add("Chapter 14: Environmental Chemistry");


        // NoteItem takes the asset path first and the label second. Swapping them would hand a
        // label to the viewer's fromAsset and a path to the list text.
        List<NoteItem> chapter1TitleList = new ArrayList<>();
        chapter1TitleList.add(new NoteItem("ch1/1.1.notes.pdf", "Ch 1 - Notes 1"));
        chapter1TitleList.add(new NoteItem("ch1/1.2.notes.pdf", "Ch 1 - Notes 2"));
        chapter1TitleList.add(new NoteItem("ch1/1.3.notes.pdf", "Ch 1 - Notes 3"));

        List<NoteItem> chapter2TitleList = new ArrayList<>();
        chapter2TitleList.add(new NoteItem("ch2/2.1.notes.pdf", "Ch 2 - Notes 1"));
        chapter2TitleList.add(new NoteItem("ch2/2.2.notes.pdf", "Ch 2 - Notes 2"));
        chapter2TitleList.add(new NoteItem("ch2/2.3.notes.pdf", "Ch 2 - Notes 3"));

        List<NoteItem> chapter3TitleList = new ArrayList<>();
        chapter3TitleList.add(new NoteItem("ch3/3.1.notes.pdf","Ch 3 - Notes 1"));
        chapter3TitleList.add(new NoteItem("ch3/3.2.notes.pdf","Ch 3 - Notes 2"));
        chapter3TitleList.add(new NoteItem("ch3/3.3.notes.pdf","Ch 3 - Notes 3"));

        List<NoteItem> chapter4TitleList = new ArrayList<>();
        chapter4TitleList.add(new NoteItem("ch4/4.1.notes.pdf","Ch 4 - Notes 1"));
        chapter4TitleList.add(new NoteItem("ch4/4.2.notes.pdf","Ch 4 - Notes 2"));
        chapter4TitleList.add(new NoteItem("ch4/4.3.notes.pdf","Ch 4 - Notes 3"));

        List<NoteItem> chapter5TitleList = new ArrayList<>();
        chapter5TitleList.add(new NoteItem("ch5/5.1.notes.pdf","Ch 5 - Notes 1"));
        chapter5TitleList.add(new NoteItem("ch5/5.2.notes.pdf","Ch 5 - Notes 2"));
        chapter5TitleList.add(new NoteItem("ch5/5.3.notes.pdf","Ch 5 - Notes 3"));

        List<NoteItem> chapter6TitleList = new ArrayList<>();
        chapter6TitleList.add(new NoteItem("ch6/6.1.notes.pdf","Ch 6 - Notes 1"));
        chapter6TitleList.add(new NoteItem("ch6/6.2.notes.pdf","Ch 6 - Notes 2"));
        chapter6TitleList.add(new NoteItem("ch6/6.3.notes.pdf","Ch 6 - Notes 3"));

        List<NoteItem> chapter7TitleList = new ArrayList<>();
        chapter7TitleList.add(new NoteItem("ch7/7.1.notes.pdf","Ch 7 - Notes 1"));
        chapter7TitleList.add(new NoteItem("ch7/7.2.notes.pdf","Ch 7 - Notes 2"));
        chapter7TitleList.add(new NoteItem("ch7/7.3.notes.pdf","Ch 7 - Notes 3"));
        chapter7TitleList.add(new NoteItem("ch7/7.4.notes.pdf","Ch 7 - Notes 4"));

        List<NoteItem> chapter8TitleList = new ArrayList<>();
        chapter8TitleList.add(new NoteItem("ch8/8.1.notes.pdf","Ch 8 - Notes 1"));
        chapter8TitleList.add(new NoteItem("ch8/8.2.notes.pdf","Ch 8 - Notes 2"));
        chapter8TitleList.add(new NoteItem("ch8/8.3.notes.pdf","Ch 8 - Notes 3"));

        List<NoteItem> chapter9TitleList = new ArrayList<>();
        chapter9TitleList.add(new NoteItem("ch9/9.1.notes.pdf","Ch 9 - Notes 1"));
        chapter9TitleList.add(new NoteItem("ch9/9.2.notes.pdf","Ch 9 - Notes 2"));

        List<NoteItem> chapter10TitleList = new ArrayList<>();
        chapter10TitleList.add(new NoteItem("ch10/10.1.notes.pdf","Ch 10 - Notes 1"));
        chapter10TitleList.add(new NoteItem("ch10/10.2.notes.pdf","Ch 10 - Notes 2"));

        List<NoteItem> chapter11TitleList = new ArrayList<>();
        chapter11TitleList.add(new NoteItem("ch11/11.1.notes.pdf","Ch 11 - Notes 1"));
        chapter11TitleList.add(new NoteItem("ch11/11.2.notes.pdf","Ch 11 - Notes 2"));

        List<NoteItem> chapter12TitleList = new ArrayList<>();
        chapter12TitleList.add(new NoteItem("ch12/12.1.notes.pdf","Ch 12 - Notes 1"));
        chapter12TitleList.add(new NoteItem("ch12/12.2.notes.pdf","Ch 12 - Notes 2"));

        List<NoteItem> chapter13TitleList = new ArrayList<>();
        chapter13TitleList.add(new NoteItem("ch13/13.1.notes.pdf","Ch 13 - Notes 1"));
        chapter13TitleList.add(new NoteItem("ch13/13.2.notes.pdf","Ch 13 - Notes 2"));

        List<NoteItem> chapter14TitleList = new ArrayList<>();
        chapter14TitleList.add(new NoteItem("ch14/14.1.notes.pdf","Ch 14 - Notes 1"));
        chapter14TitleList.add(new NoteItem("ch14/14.2.notes.pdf","Ch 14 - Notes 2"));

        // Pairs each list with the title at the same index, so chapterTitles.get(0) maps to
        // chapter1TitleList. A new chapter needs both a title and a put here; without the put, the
        // map lookup in the click listener returns null for that group.
        notesByChapter.put(chapterTitles.get(0), chapter1TitleList);
        notesByChapter.put(chapterTitles.get(1), chapter2TitleList);
        notesByChapter.put(chapterTitles.get(2), chapter3TitleList);
        notesByChapter.put(chapterTitles.get(3), chapter4TitleList);
        notesByChapter.put(chapterTitles.get(4), chapter5TitleList);
        notesByChapter.put(chapterTitles.get(5), chapter6TitleList);
        notesByChapter.put(chapterTitles.get(6), chapter7TitleList);
        notesByChapter.put(chapterTitles.get(7), chapter8TitleList);
        notesByChapter.put(chapterTitles.get(8), chapter9TitleList);
        notesByChapter.put(chapterTitles.get(9), chapter10TitleList);
        notesByChapter.put(chapterTitles.get(10), chapter11TitleList);
        notesByChapter.put(chapterTitles.get(11), chapter12TitleList);
        notesByChapter.put(chapterTitles.get(12), chapter13TitleList);
        notesByChapter.put(chapterTitles.get(13), chapter14TitleList);
    }

    /**
     * Set in onCreate and released in onDestroy; onDestroy calls destroy on it without a null
     * check.
     */
    private AdView bannerAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown runs.
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();

        // The placement id comes from the fb_banner string resource, the same one the viewer's
        // banner uses.
        bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // The banner is added to its container before loadAd, so it shows in place once the ad
        // arrives.
        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        chapterList = findViewById(R.id.expListView);

        // Must run before the adapter is created, because both collections are still null until
        // this call fills them.
        loadChapters();
        adapter = new ChapterListAdapter(MainActivity.this, chapterTitles, notesByChapter);
        chapterList.setAdapter(adapter);

        // The group click, expand and collapse listeners do nothing beyond their return values;
        // only the child listener acts.
        chapterList.setOnGroupClickListener(new GroupClickListener());
        chapterList.setOnGroupExpandListener(new GroupExpandListener());
        chapterList.setOnGroupCollapseListener(new GroupCollapseListener());
        chapterList.setOnChildClickListener(new ChildClickListener());
    }

    /**
     * Opens the viewer for the tapped note, reading from the same collections that the adapter was
     * built from.
     */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        public boolean onChildClick(
                ExpandableListView parent, View v, int groupPosition,
                int childPosition, long id) {


            // Each extra repeats the lookup: group position to title, title to note list, child
            // position to note. Example: tapping the second note of the third group resolves
            // chapterTitles.get(2), whose list gives ch3/3.2.notes.pdf and "Ch 3 - Notes 2". Both
            // extras go on this one Intent.
            Intent i = new Intent();
            i.setClass(MainActivity.this.getApplicationContext(), PDFViwerActivity.class).putExtra("filePath", (notesByChapter.get(chapterTitles.get(groupPosition))).get(childPosition).getFilePath());
            i.setClass(MainActivity.this.getApplicationContext(), PDFViwerActivity.class).putExtra("fileDisplayName", (notesByChapter.get(chapterTitles.get(groupPosition))).get(childPosition).getDisplayName());
            startActivity(i);

            // Returning false reports the child click as not consumed.
            return false;
        }
    }

    /**
     * Empty hook; expanding a group triggers no extra work.
     */
    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        public void onGroupExpand(int groupPosition) {

        }
    }

    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        public boolean onGroupClick(
                final ExpandableListView parent,
                final View v,
                int groupPosition, final long id) {

            // Returning false lets the list run its default expand or collapse when a group is
            // tapped.
            return false;
        }
    }

    /**
     * Empty hook; collapsing a group triggers no extra work.
     */
    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        public void onGroupCollapse(int groupPosition) {

        }
    }
}
