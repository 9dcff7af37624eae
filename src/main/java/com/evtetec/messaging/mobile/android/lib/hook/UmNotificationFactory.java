/*
 * Builds the notification shown for an incoming message from its extras bundle. createNotification
 * runs the overridable buildNotification, then always sets a content intent that broadcasts the
 * extras to AnalyticsBroadcastReceiver, so that intent replaces any tap intent a subclass sets.
 * buildNotification reads the title, text, priority, an optional picture URL and a JSON list of
 * action keys. It looks up each key among the actions registered on UMSDKCoreKit. Fetching the
 * picture opens a network connection on the calling thread before the notification is returned.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.gcm.AnalyticsBroadcastReceiver;
import com.evtetec.messaging.mobile.android.lib.util.ObjectUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class UmNotificationFactory {

    public final Notification createNotification(Context context, int broadcastId, Bundle notificationExtras) {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        buildNotification(context, notificationBuilder, broadcastId, notificationExtras);
        notificationBuilder.setContentIntent(createPendingIntent(context, broadcastId, notificationExtras));

       return notificationBuilder.build();
    }

    protected void buildNotification(Context context, NotificationCompat.Builder notificationBuilder, int broadcastId, Bundle notificationExtras) {
        String messageBody = notificationExtras.getString("message");
        // A missing priority extra defaults to the string "0", which parses to PRIORITY_DEFAULT.
        Integer notificationPriority = parseNotificationPriority(notificationExtras.getString("umNotificationPriority", "0"));
        String bigPictureURL = notificationExtras.getString("umNotificationBigPictureUrl", "");
        // The default "{}" has no "actions" key, so getJSONArray below throws and no buttons are
        // added.
        String actionsJson = notificationExtras.getString("umNotificationActions", "{}");

        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getNotificationTitle(context, notificationExtras))
                .setContentText(messageBody)
                .setAutoCancel(true);

        // An empty or absent URL skips the download; a failed download or undecodable image leaves
        // a plain text notification.
        if (!TextUtils.isEmpty(bigPictureURL)) {
            Bitmap bigPicture = getBitmapFromURL(bigPictureURL);

            if (bigPicture != null) {
                notificationBuilder.setLargeIcon(bigPicture);
                // The picture is the large icon while collapsed; bigLargeIcon(null) hides that
                // icon when expanded so the image is not shown twice.
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bigPicture)
                        .bigLargeIcon((Bitmap) null)
                        .setSummaryText(messageBody)
                        .setBigContentTitle(getNotificationTitle(context, notificationExtras)));
            }
        }

        notificationBuilder.setPriority(notificationPriority);

        try {
            JSONObject actionsJsonObject = JSONObjectInstrumentation.init(actionsJson);
            // Throws JSONException for bad JSON, a missing key or a non-array value; the catch
            // below then leaves the notification without actions.
            JSONArray actionIds = actionsJsonObject.getJSONArray("actions");
            Map<String, Boolean> addedActions = new HashMap<>();

            //Track added action keys to skip duplicates
            if (actionIds != null && actionIds.length() > 0) {
                for (int i = 0; i < actionIds.length(); i++){
                    String key = actionIds.getString(i);

                    // Keys with no registered action are skipped, and addedActions skips repeats.
                    // Example: ["reply","reply","x"] with only "reply" registered adds one button.
                    if (!UMSDKCoreKit.sharedInstance().provider.notificationActions.containsKey(key)) continue;
                    if (addedActions.containsKey(key)) continue;

                    UmNotificationAction action = UMSDKCoreKit.sharedInstance().provider.notificationActions.get(key);
                    notificationBuilder.addAction(action.icon, action.name, action.pendingIntent);
                    addedActions.put(key, true);
                }
            }
        } catch (JSONException e) {
            //Ignore due to ok flow
        }
    }

    private PendingIntent createPendingIntent(Context context, int broadcastId, Bundle notificationExtras) {
        Intent intent = new Intent(context, AnalyticsBroadcastReceiver.class);
        intent.putExtras(notificationExtras);
        // Added after putExtras, so it overrides any same-named key that came in the bundle.
        intent.putExtra("com.evtetec.messaging.mobile.android.lib.extra.BROADCAST_ID", broadcastId);

        // The broadcast id is the request code, so each broadcast id gets its own PendingIntent
        // rather than matching an existing one that keeps older extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                broadcastId,
                intent,
                0);

        return pendingIntent;
    }

    /**
     * An explicit "title" extra wins, even if empty; otherwise the configured title is used, with
     * the fixed string as the fallback through ObjectUtils.getValueOrDefault.
     */
    private String getNotificationTitle(Context context, Bundle notificationExtras) {
        String title = notificationExtras.getString("title");

        if (title != null) {
            return title;
        }

        title = ObjectUtils.getValueOrDefault(UmConfigurationHolder.getUmConfigurationProvider().getNotificationTitle(), "Disney Notification");

        return title;
    }

    /**
     * Downloads and decodes an image on the calling thread. Returns null on an IOException
     * (logged) or when the stream is not a decodable image; once opened, the stream is closed in
     * the finally block.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        InputStream input = null;

        try{
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactoryInstrumentation.decodeStream(input);

            return myBitmap;
        }catch(IOException e){
            UmLog.error(String.valueOf(e.getMessage()));
            return null;
        } finally {
            if(input != null){
                try{
                    input.close();
                } catch( IOException e ) {
                    //Ignore cannot close stream
                }
            }
        }
    }

    /**
     * Accepts only the five priority values from -2 to 2; anything else gives PRIORITY_DEFAULT
     * (0). Examples: "2" gives PRIORITY_MAX, while "5" is not in the list and "high" fails
     * parsing, so both give 0.
     */
    private int parseNotificationPriority(String priorityStr) {
        final List<Integer> priorities = new ArrayList<Integer>() {{
            add(Notification.PRIORITY_DEFAULT);
            add(Notification.PRIORITY_LOW);
            add(Notification.PRIORITY_MIN);
            add(Notification.PRIORITY_MAX);
            add(Notification.PRIORITY_HIGH);
        }};

        int parsedPriority = Notification.PRIORITY_DEFAULT;

        try {
            int convertedPriority = Integer.parseInt(priorityStr);
            parsedPriority = priorities.contains(convertedPriority) ? convertedPriority : parsedPriority;
        } catch (NumberFormatException e) {
        }

        return parsedPriority;
    }
}
