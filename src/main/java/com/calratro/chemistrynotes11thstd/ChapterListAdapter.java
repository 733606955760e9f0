/*
 * Every position lookup goes through getGroup, so the title list alone fixes the order and count
 * of groups, and the map is only consulted by title. Every row, group or child, is drawn by the
 * textView helper into a platform single-line layout.
 */
package com.calratro.chemistrynotes11thstd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are the chapter titles in list order; the children of a group are that title's notes,
 * shown by display name.
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> chapterTitles;
    /**
     * Must map every title in chapterTitles to a list, because getChildrenCount and getChild look
     * the title up and use the result directly.
     */
    private final HashMap<String, List<NoteItem>> notesByChapter;

    public ChapterListAdapter(Context context, List<String> chapterTitles, HashMap<String, List<NoteItem>> notesByChapter) {
        this.context = context;
        this.chapterTitles = chapterTitles;
        this.notesByChapter = notesByChapter;
    }

    @Override
    public int getGroupCount() {
        return chapterTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return notesByChapter.get(getGroup(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return chapterTitles.get(groupPosition);
    }

    @Override
    public NoteItem getChild(int groupPosition, int childPosition) {
        return notesByChapter.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first note of group 0 and the first note of group 6
        // both get id 0. Since ids are only positions, hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textView(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textView(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition).getDisplayName(), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true is what makes child rows clickable, so a tap on a note reaches the list's
        // child-click handling.
        return true;
    }

    /**
     * A recycled convertView is reused, so a layout is inflated only for new rows. Inflating with
     * attachToRoot false leaves attaching the row to the list itself, and every shown text goes
     * into the layout's text1 view.
     */
    private View textView(int layout, String text, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
