/*
 * Turns push data into notifications through the messaging library's UmNotificationFactory hook.
 * buildNotification queues a "PushMessageSent" analytics action, then uses the target swid and the
 * foreground state to choose between three outcomes: fill the builder for the tray, start
 * PushNotificationPopupActivity, or leave the builder empty. createNotificationOnDrawer sets
 * title, text, style, defaults and the Android O channel, and LocalNotificationFactory reuses it.
 * Images are fetched synchronously with Picasso and shrunk by getScaledBitmap, which refuses to
 * run on the main thread.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactory;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ref_unify_messaging.model.NotificationData;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;
import com.evtetec.wdpro.ref_unify_messaging.ui.PushNotificationPopupActivity;
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import javax.inject.Inject;

public class NotificationFactory extends UmNotificationFactory {

  /**
   * The minimum big-picture size is 256 by 128 density-independent pixels, taken from the system
   * display metrics when the class loads. At density 2.0 that is 512 by 256 pixels.
   */
  private static final int NOTIFICATION_BIG_PICTURE_MIN_WIDTH =
      (int) (256 * Resources.getSystem().getDisplayMetrics().density);

  private static final int NOTIFICATION_BIG_PICTURE_MIN_HEIGHT =
      (int) (128 * Resources.getSystem().getDisplayMetrics().density);

  private AnalyticsHelper analyticsHelper;

  /**
   * This constructor leaves swidProvider, analyticsHelper and pushNotificationUtilites null. It
   * serves subclasses that only call createNotificationOnDrawer, such as LocalNotificationFactory.
   */
  protected NotificationFactory() {
  }

  private RefUnifyMessagingConfig.SwidProvider swidProvider;

  private PushNotificationUtilities pushNotificationUtilites;

  @Inject
  public NotificationFactory(RefUnifyMessagingConfig refUnifyMessagingConfig, AnalyticsHelper analyticsHelper,
                             PushNotificationUtilities pushNotificationUtilites) {
    // The swid provider is read once here. It can be null, and then pushes addressed to a swid are
    // never put on the tray.
    this.swidProvider = refUnifyMessagingConfig.getSwidProvider();
    this.analyticsHelper = analyticsHelper;
    this.pushNotificationUtilites = pushNotificationUtilites;
  }

  @Override
  protected void buildNotification(final Context context, final NotificationCompat.Builder builder, final int broadcastId,
                                   final Bundle data) {

    Log.d("NotificationFactory", "<< Notification Arrived");

    builder.setSmallIcon(PushNotificationUtilities.getNotificationIcon());
    final PushNotificationData pushNotificationData = new PushNotificationData(data);

    analyticsHelper.addPendingTrackAction("PushMessageSent", Maps.immutableEntry("pushmessage", "1"),
            Maps.immutableEntry("alert.message", pushNotificationData.getMessage()),
            Maps.immutableEntry("alert.title", pushNotificationData.getTitle()),
            Maps.immutableEntry("feature", pushNotificationData.getFeature()));

    if (TextUtils.isEmpty(pushNotificationData.getSwid())) {
      if (shouldBuildNotificationOnDrawer(context)) {
        createNotificationOnDrawer(context, builder, pushNotificationData);
      } else if (pushNotificationUtilites.areNotificationsEnabled(context)) {
          final Intent intent = new Intent(context, PushNotificationPopupActivity.class);
          intent.putExtra("com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationConstants.keyNotificationData",
                  pushNotificationData);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
      }
    } else {
      // Verify if it is a notification for another account
      // Verify if the SwidProvider was set.
      if (swidProvider != null && pushNotificationData.getSwid().equals(swidProvider.getLoggedInSwid())) {
        createNotificationOnDrawer(context, builder, pushNotificationData);
      }
    }
  }

  protected void createNotificationOnDrawer(final Context context, final NotificationCompat.Builder builder,
                                            final com.evtetec.wdpro.ref_unify_messaging.model.NotificationData notificationData) {

    Log.d("NotificationFactory", "<< Notification will be built");

    // Each enabled option is ORed in. For example, lights plus sound gives DEFAULT_LIGHTS |
    // DEFAULT_SOUND, which setDefaults applies below.
    int defaultFlags = 0;

    if (notificationData.isLights()) {
      defaultFlags |= Notification.DEFAULT_LIGHTS;
    }

    if (notificationData.isVibrate()) {
      defaultFlags |= Notification.DEFAULT_VIBRATE;
    }

    if (notificationData.isSound()) {
      defaultFlags |= Notification.DEFAULT_SOUND;
    }

    final String imageURL = notificationData.getImageURL();
    // The image path runs only for a non-empty string that URLUtil accepts as a URL. Otherwise the
    // message is shown as expanded big text.
    if (!Strings.isNullOrEmpty(imageURL) &&
            URLUtil.isValidUrl(imageURL)) {

      try {
        // picasso.load().get() is synchronous
        Bitmap bitmap = getScaledBitmap(imageURL);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.setSummaryText(notificationData.getMessage());

        builder.setLargeIcon(bitmap);
        builder.setStyle(bigPictureStyle);

      } catch (IOException io) {
        // After a failed or main-thread load no style is set, so the notification shows just its
        // title and text.
        DLog.e("<< Failing getting the Image: " + io.getMessage());
      }

    } else {
      NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
      bigTextStyle.bigText(notificationData.getMessage());
      builder.setStyle(bigTextStyle);
    }

    // PRIORITY_HIGH governs below Android O; from O on, the channel importance set below applies
    // instead.
    builder.setSmallIcon(PushNotificationUtilities.getNotificationIcon())
            .setContentTitle(notificationData.getTitle())
            .setContentText(notificationData.getMessage())
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(defaultFlags);

    // Create the Default notification channel only for devices running Android O or above.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      String channelId = "default";
      CharSequence channelName = context.getString(R.string.default_notification_channel_name);
      NotificationChannel defaultChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

      NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
      // Creating the "default" channel again on each notification does not reset the importance of
      // a channel that already exists.
      notificationManager.createNotificationChannel(defaultChannel);
      builder.setChannelId(channelId);
    }
  }

  /**
   * Returns true whenever the app is in the background. In the foreground it returns true only
   * when the popup activity is on top, so a push arriving while the popup shows still goes to the
   * tray.
   */
  private boolean shouldBuildNotificationOnDrawer(final Context context) {
    boolean notificationSupportedOnApplicationForeGround =
        true;

    if (RefMessagingLifecycleCallbacks.isAppInForeGround()) {

       ComponentName componentName = PushNotificationUtilities.getApplicationTopActivityComponent(context);
        if (!PushNotificationPopupActivity.class.getName().equals(componentName.getClassName())) {
          notificationSupportedOnApplicationForeGround = false;
        }

    }

    return notificationSupportedOnApplicationForeGround;
  }

  private Bitmap getScaledBitmap(String url) throws IOException {
    // The main-thread check throws IOException, so the caller's catch skips the image instead of
    // blocking the UI thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IOException("Image cannot be loaded synchronously on the main thread");
    }
    Bitmap incoming = Picasso.get().load(url).get();

    // Integer division gives how many whole times the image exceeds the minimum on its tighter
    // side. At density 2.0, a 2048 by 1024 image gives min(4, 4) = 4 and a 512 by 256 result. A
    // 1000 by 300 image gives min(1, 1) = 1 and is returned as is.
    int reduceRatio = Math.min(
        incoming.getWidth() / NOTIFICATION_BIG_PICTURE_MIN_WIDTH,
        incoming.getHeight() / NOTIFICATION_BIG_PICTURE_MIN_HEIGHT);

    // A ratio of 0 or 1, from an image under twice the minimum on its tighter side, returns the
    // image unscaled. This also avoids dividing by zero.
    if (reduceRatio <= 1) {
      return incoming;
    } else {
      return Bitmap.createScaledBitmap(
          incoming,
          incoming.getWidth() / reduceRatio,
          incoming.getHeight() / reduceRatio, true);
    }
  }

}
