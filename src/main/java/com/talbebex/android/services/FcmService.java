/*
 * Turns each incoming push message's data payload into a high-priority system notification that
 * opens the main activity when tapped. onMessageReceived reads the message and action entries,
 * using empty text when either is missing. sendNotification then builds an intent that carries the
 * action and wraps it in an immutable PendingIntent. It shows the message as the body text under
 * the app-name title. On Android O and later it creates the notification channel before each post.
 */
package com.talbebex.android.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.main.MainActivity;

import java.util.Map;
import java.util.UUID;

public class FcmService extends FirebaseMessagingService {



    private final static String KEY_MESSAGE = "message";
    private final static String KEY_ACTION = "action";
    /**
     * Public extra key under which the action name travels in the notification's intent to
     * MainActivity.
     */
    public static final String KEY_ARG_GCM_ACTION = "gcm_action";
    private static final String KEY_ARG_UNIQUE_INTENT_ACTION = "unique_intent_action";
    private static String DEFAULT = "";
    private static String NOTIFICATIONS = "notifications";
    private static String MESSAGES = "messages";
    private NotificationManager mNotificationManager;
    private static int notificationId = 1;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();

        // Only the data payload is read; a message with neither key still posts a notification,
        // with empty body text and an empty action.
        String actionName = data.containsKey(KEY_ACTION) ? data.get(KEY_ACTION).toString() : DEFAULT;
        String msgTitle = data.containsKey(KEY_MESSAGE) ? data.get(KEY_MESSAGE).toString() : "";

        sendNotification(msgTitle,actionName);
    }

    private void sendNotification(String msg, String actionName) {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(KEY_ARG_GCM_ACTION, actionName);
        // With SINGLE_TOP, a MainActivity already at the top receives the intent through
        // onNewIntent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // it needs to make each notification can open activity
        String uniqueIntentName = UUID.randomUUID().toString();
        intent.putExtra(KEY_ARG_UNIQUE_INTENT_ACTION, uniqueIntentName);
        // The random action makes every intent unequal under Intent.filterEquals, so
        // PendingIntent.getActivity with the same request code 0 returns a new entry and each
        // notification keeps its own action extra.
        intent.setAction(uniqueIntentName);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder;
        //Conditional to instance notification used in each API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so repeating this on each message is harmless.
            NotificationChannel channel = new NotificationChannel("talbebex_id", "Talbebex", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(getApplicationContext(), channel.getId()).setPriority(NotificationCompat.PRIORITY_HIGH);
        }else{
            // Below API O there are no channels, so the priority set on the builder decides how
            // prominently the notification appears.
            builder = new NotificationCompat.Builder(getApplicationContext()).setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        builder.setContentTitle(getString(R.string.talbebex))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(msg);

        // From Lollipop on, the small icon is tinted with the pink accent; older versions use the
        // full rounded icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder.setSmallIcon(R.drawable.ic_notification_new);
            builder.setColor(ContextCompat.getColor(this, R.color.pink));
        }else{
            builder.setSmallIcon(R.drawable.ic_talbebex_icon_full_rounded);
        }

        builder.setContentIntent(contentIntent);

        // The id increments so notifications stack instead of replacing each other; the counter is
        // shared across service instances and starts at 1.
        mNotificationManager.notify(notificationId++, builder.build());
    }
}
