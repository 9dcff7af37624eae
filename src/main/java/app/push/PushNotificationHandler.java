/*
 * Turns an incoming push payload into an activity launch. handlePush first records an analytics
 * event with the alert message. If the payload's deep link matches either of the app's two
 * schemes, that link is opened with the payload attached; otherwise the finder link is opened.
 * Launches use the injected Context.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.notifications.model.BrazePushPayload;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.evtetec.wdpro.commons.deeplink.DeepLinkUtilsKt;
import com.evtetec.wdpro.commons.deeplink.FinderLink;
import com.google.common.collect.Maps;

import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushNotificationHandler {

  private final Context context;

  private AnalyticsHelper analyticsHelper;

  private final Class<? extends Activity> entryPointActivity;

  @Inject
  public PushNotificationHandler(Context context, PushConfig pushConfig, AnalyticsHelper analyticsHelper) {
    this.context = context;
    this.analyticsHelper = analyticsHelper;
    this.entryPointActivity = pushConfig.getEntryPointActivity();
  }

  private void launchDeepLink(BrazePushPayload pushPayload) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(pushPayload.getDeepLinkUrl()));
    intent.putExtra("push_notification_data", pushPayload);
    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context;
    // REORDER_TO_FRONT brings an existing instance of the target forward.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

    context.startActivity(intent);
  }

  /**
   * Builds the pattern by formatting two_scheme_regex with the two scheme strings. find() accepts
   * a match anywhere in the URL, not only the whole string. A null URL returns false, so
   * handlePush falls back to the finder link.
   */
  private boolean matchesDeepLinkScheme(BrazePushPayload pushPayload) {
    final String deepLink = pushPayload.getDeepLinkUrl();
    if (deepLink != null) {
      Object[] mergeScheme = new String[] { context.getResources().getString(R.string.deeplink_schema), context
          .getResources().getString(R.string.push_notification_deeplink_schema), };
      String regex = context.getResources().getString(R.string.two_scheme_regex, mergeScheme);
      return Pattern.compile(regex).matcher(deepLink).find();
    }
    return false;
  }

  private void openUri(Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

    context.startActivity(intent);
  }

  public void handlePush(BrazePushPayload pushPayload) {
    // The event is tracked before routing, so it is recorded whichever activity is launched.
    analyticsHelper.trackEvent("PushMessage", Maps.immutableEntry("alert.message", pushPayload.getAlertMessage()));
    if (matchesDeepLinkScheme(pushPayload)) {
      launchDeepLink(pushPayload);
    } else {
      Uri uri = DeepLinkUtilsKt.toDeepLinkUri(context, FinderLink.FINDER.getLink());
      openUri(uri);
    }
  }
}
