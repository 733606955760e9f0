/*
 * Holds one note's asset path and its list label; the constructor takes the path first, then the
 * label.
 */
package com.calratro.chemistrynotes11thstd;

public class NoteItem {
    String displayName;
    String filePath;

    public NoteItem(String filePath, String displayName) {
        this.filePath = filePath;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFilePath() {
        return filePath;
    }
}
