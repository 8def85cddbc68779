/*
 * Receives Firebase Cloud Messaging callbacks. On creation it injects its two dependencies through
 * the application's network component and registers the Notice notification channel. Each incoming
 * message is logged, and its data map is turned into a PushMessage for PushMessageInteractor. A
 * new push token triggers registration of the push endpoint through PushTokenManager.
 */
package com.obmenix.ma.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.ma.android.notices.PushMessage;
import com.obmenix.ma.android.notices.PushMessageInteractor;

import java.util.Map;

import javax.inject.Inject;

public class SCFFirebaseMessagingService extends FirebaseMessagingService {
    public static final String NOTICE_INTENT_ACTION_EXTRA = "scf_notice_intent";

    @Inject PushTokenManager tokenManager;

    @Inject PushMessageInteractor pushMessageInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication)getApplication()).getNetworkComponent().inject(this);
        initalizeNotificationChannels(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        logRemoteMessage(remoteMessage);
        handleNoticeMessage(remoteMessage);
    }

    private void handleNoticeMessage(RemoteMessage remoteMessage) {
        // Only the data payload is converted; the notification part, if any, is only logged.
        PushMessage message = PushMessage.fromMap(remoteMessage.getData());
        pushMessageInteractor.handleMessage(message);
    }

    private void logRemoteMessage(RemoteMessage remoteMessage) {
        StringBuilder logMessage = new StringBuilder("Received message: ====================\n");
        // Every data key and value goes into one info-level log entry, one pair per line.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            logMessage.append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            logMessage.append("Notification: \n")
                .append("Title: " + notification.getTitle() + "\n")
                .append("Body: " + notification.getBody() + "\n");
        }
        logMessage.append("End message: ====================\n");
        Log.i("SCFFirebase", logMessage.toString());
    }

    public void initalizeNotificationChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // The channel id is the literal Notice with high importance; its title and description
        // come from string resources.
        NotificationChannel noticeChannel = new NotificationChannel(
            "Notice", getString(R.string.notification_channel_notice_title),
            NotificationManager.IMPORTANCE_HIGH);
        noticeChannel.setDescription(getString(R.string.notification_channel_notice_description));
        notificationManager.createNotificationChannel(noticeChannel);
    }

    @Override
    public void onNewToken(String token) {
        // The token argument is neither passed on nor logged; registration goes through the token
        // manager.
        tokenManager.registerPushEndpoint();
        Log.d("SCFFirebase", "Refreshed token");
    }
}
