/*
 * Shows a displayable push message as a system notification whose tap first opens BootActivity,
 * carrying the subclass's own PendingIntent as an extra. Subclasses build that intent in
 * renderMessage and then call showNotification. The Context given at construction is used for both
 * steps.
 */
package com.obmenix.ma.android.notices;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.boot.presentation.BootActivity;

import java.util.UUID;

public abstract class DisplayableMessageRenderer<T extends DisplayableMessage> implements PushMessageRenderer<T> {
    /**
     * Extra key under which BootActivity receives the message's PendingIntent.
     */
    public static final String MESSAGE_NOTIFICATION_EXTRA = "scf_notice_intent";
    private final Context context;

    protected Context getContext() {
        return context;
    }

    public DisplayableMessageRenderer(Context context) {
        this.context = context;
    }

    protected void showNotification(DisplayableMessage pushMessage, PendingIntent messageIntent) {
        PendingIntent clickActionIntent = getClickActionIntent(messageIntent);

        String contentTitle = pushMessage.getTitle();
        String contentText = pushMessage.getBody();
        // A random group key keeps each notification out of any shared group.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, pushMessage.getChannelId())
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setSmallIcon(R.drawable.filled_heart)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setTicker(contentTitle)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setGroup(UUID.randomUUID().toString())
                        .setContentIntent(clickActionIntent)
                        .setAutoCancel(true);

        // A fresh random tag with the fixed id 0 means each call posts a new notification rather
        // than replacing an earlier one, since the system replaces only on a matching tag and id.
        NotificationManagerCompat.from(context).notify(
                UUID.randomUUID().toString(), 0, notificationBuilder.build()
        );
    }

    private PendingIntent getClickActionIntent(PendingIntent messageIntent) {
        Intent bootSCF = new Intent(context.getApplicationContext(), BootActivity.class);
        bootSCF.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bootSCF.putExtra(MESSAGE_NOTIFICATION_EXTRA, messageIntent);
        // PendingIntents with the same request code are matched on the intent's action but not its
        // extras. A random action keeps each notification's intent, and its extra, distinct.
        bootSCF.setAction(UUID.randomUUID().toString());
        // Android 12 (API 31) and later require an explicit mutability flag; FLAG_ONE_SHOT lets
        // the intent fire only once.
        int flags = Build.VERSION.SDK_INT >= 31 ?
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;

        return PendingIntent.getActivity(context.getApplicationContext(), 0, bootSCF, flags);

    }
}
