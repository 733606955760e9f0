/*
 * An alert dialog built entirely in its constructor from string resources, keeping the activity so
 * the positive button can finish it.
 */
package com.calratro.chemistrynotes11thstd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks whether to leave the app. Yes finishes the activity that created it; no only dismisses
 * the dialog.
 */
public class ExitDialog extends AlertDialog {

    public ExitDialog(final Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.exit_question));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.yes), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        // The cast picks the DialogInterface.OnClickListener overload of setButton, since a bare
        // null would be ambiguous with the Message overload.
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.no), (OnClickListener) null);
    }
}
