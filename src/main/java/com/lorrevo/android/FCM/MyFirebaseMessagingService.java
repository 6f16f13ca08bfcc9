/*
 * Receives Firebase push messages and either hands them to the Insider SDK or posts a local
 * notification that opens DeepLinkActivity, both gated by the Hawk flag "GCM_RECEIVE", which
 * defaults to true when unset. onMessageReceived reads the data keys "action", "MSG" and
 * "actionType" and passes them to showNotification, which packs them into intent extras.
 * onNewToken either keeps the token in AppState.pushToken while no session token exists or
 * registers it right away through WebServiceModel.
 */
package com.lorrevo.android.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.useinsider.insider.Insider;
import com.lorrevo.android.activity.DeepLinkActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.NotifyIdGenerator;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared by the builder and by the channel created on Android O and later; the two must match,
     * since on those versions a notification posted to a channel that does not exist is not shown.
     */
    String channelId = "wtctw_0001";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map map = remoteMessage.getData();
        // Each data value is cast to String; "action" goes into contentType and "actionType" into
        // richMessage.
        String contentType = (String) map.get("action");
        String message = (String) map.get("MSG");
        String richMessage = (String) map.get("actionType");


        // Logs every key and value of the data payload for debugging only; nothing here changes
        // the values.
        for (Object o : map.entrySet()) {
            Map.Entry pair = (Map.Entry) o;
            String key = (String) pair.getKey();
            String message2 = (String) pair.getValue();
            LogUtil.logDebug("MyFirebaseMessagingService","MSGKey : "+key+" Value : "+message2);
        }

        LogUtil.logDebug("MyFirebaseMessagingService", "message:" + message);
        // Only a "source" value of "Insider" goes to the Insider SDK; any other value, or no
        // "source" key, goes to the local notification path.
        if (remoteMessage != null && remoteMessage.getData().containsKey("source") && remoteMessage.getData().get("source").equals("Insider")) {
            LogUtil.logDebug("MyFirebaseMessagingService", "Insider push");
            if (Hawk.get("GCM_RECEIVE", true)) {
                Insider.Instance.handleFCMNotification(getApplicationContext(), remoteMessage);
            }
        } else {
            if (Hawk.get("GCM_RECEIVE", true)) {
                showNotification(richMessage, contentType, message);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is sent to the server only when a session token exists; otherwise it is kept
        // in AppState.pushToken and sent once the session token arrives.
        if(AppState.sessionToken.isEmpty()){
            AppState.pushToken = token;
        }else{
            registerPushToken(token);
        }
    }

    private void registerPushToken(String token) {
        WebServiceModel.getInstance(getApplicationContext()).requestRegisterPush(token, false);
    }

    private void showNotification(String richMessage, String contentType, String message){

        Intent intent = new Intent(this,DeepLinkActivity.class);

        // A data URI built from the current time makes each intent distinct, so every notification
        // gets its own PendingIntent with its own extras instead of sharing one under request code
        // 0.
        intent.setData(Uri.parse("custom://"+System.currentTimeMillis()));
        intent.putExtra("message",message);
        // The extra names are crossed: "contentType" carries the actionType value and "value"
        // carries the action value.
        intent.putExtra("contentType",richMessage);
        intent.putExtra("value",contentType);

        // FLAG_ONE_SHOT lets this PendingIntent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        int color = getResources().getColor(R.color.colorPrimary);

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),R.mipmap.lorrevo_icon_app);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,channelId )
                .setSmallIcon(R.mipmap.watson_small_icon_app)
                .setLargeIcon(largeIcon)
                .setContentTitle(getString(R.string.app_name_lorrevo))
                .setContentText(message)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)
                .setColor(color)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);

        builder.setStyle(bigTextStyle);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; calling createNotificationChannel with
        // an id that already exists does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            LogUtil.logDebug("MyFirebaseMessagingService", "call NotificationChannel");

            NotificationChannel channel = new  NotificationChannel( channelId, getString(R.string.app_name_lorrevo),  NotificationManager.IMPORTANCE_MAX) ;
            manager.createNotificationChannel(channel);
        }
        // A notification posted with an id that is already showing replaces it, so each one gets
        // the id from NotifyIdGenerator.
        manager.notify(new NotifyIdGenerator().nextNotifyId(), builder.build());
    }

}
