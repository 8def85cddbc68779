/*
 * Opens an issue URL in another app through an ACTION_VIEW intent. If no installed activity can
 * handle it, it shows a dialog with a single OK button and the no-activity message. browserTabId
 * derives an application id from the package name and issue id, so browsers that honour
 * EXTRA_APPLICATION_ID can reuse one tab per issue rather than opening a new one. showDialog is
 * public and can also be called on its own.
 */
package com.obmenix.ma.android.issues;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;

import androidx.appcompat.app.AlertDialog;

import com.obmenix.ma.android.R;

public class CrmNavigator {
    private final Context context;

    public CrmNavigator(Context context) {
        this.context = context;
    }

    public void linkToCrm(String url, String issueId){
        try {
            Intent issueIntent = new Intent();
            issueIntent.setAction(Intent.ACTION_VIEW);
            issueIntent.setData(Uri.parse(url));
            // The held context may not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            issueIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            issueIntent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
            // With package com.obmenix.ma.android and issue "42" the id is
            // "com.obmenix.ma.android.42"; a null issueId gives the suffix "null".
            issueIntent.putExtra(Browser.EXTRA_APPLICATION_ID, browserTabId(issueId));
            context.startActivity(issueIntent);
        } catch (ActivityNotFoundException e) {
            String msg = context.getString(R.string.dlg_noactivity_msg);
            String title = context.getString(R.string.dlg_noactivity_title);
            showDialog(msg, title);
        }
    }

    public String browserTabId(String issueId){
        return context.getPackageName() + "." + issueId;
    }

    public void showDialog(String msg, String title) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Dismissing is the button's only action; nothing else reacts to the
                        // choice.
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
