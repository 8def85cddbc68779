/*
 * Turns a notice push message into a notification. Once tapped and passed through BootActivity, it
 * opens the notice's HTML page, with its title, in WebviewActivity.
 */
package com.obmenix.ma.android.notices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obmenix.ma.android.activities.WebviewActivity;

import java.util.UUID;

public class NoticeMessageRenderer extends DisplayableMessageRenderer<NoticeMessage> {

    public NoticeMessageRenderer(Context context) {
        super(context);
    }

    @Override
    public void renderMessage(NoticeMessage noticeMessage) {
        Context context = getContext();

        Intent webview = new Intent(context, WebviewActivity.class);
        webview.putExtra("webview_uri", noticeMessage.getHtmlBodyUrl());
        webview.putExtra("webview_title", noticeMessage.getTitle());
        // REORDER_TO_FRONT brings an existing WebviewActivity forward instead of stacking a new
        // one.
        webview.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A random action keeps this PendingIntent from matching one made for an earlier notice,
        // since all of them use request code 0.
        webview.setAction(UUID.randomUUID().toString());
        // API 31 and later need a mutability flag, and the intent can fire only once.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent messageIntent = PendingIntent.getActivity(
                context, 0, webview, flags
        );
        showNotification(noticeMessage, messageIntent);
    }
}
