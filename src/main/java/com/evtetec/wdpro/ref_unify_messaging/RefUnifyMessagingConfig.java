/*
 * Holds the messaging setup: the entry point activity opened from notification taps, an optional
 * swid provider for account filtering, and a map from silent-push type to handler. A Builder
 * gathers the values, and build() rejects a missing entry point. Afterwards the object is only
 * read, through its getters and handleSilentNotification.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evtetec.wdpro.ref_unify_messaging.listener.DeepLinkIntentProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class RefUnifyMessagingConfig {

  public interface SilentActions {
    void respondToSilentNotification(final Context context, final Bundle data);
  }

  public interface SwidProvider {
    String getLoggedInSwid();
  }

  public static class Builder {
    private Class<? extends Activity> entryPointActivity;
    private SwidProvider swidProvider;
    private DeepLinkIntentProvider deepLinkIntentProvider;
    private List<Object> deepLinkEntryList = Lists.newArrayList();

    private Map<String, SilentActions> silentActionsMap = Maps.newHashMap();

    public Builder entryPointActivity(Class<? extends Activity> entryPointActivity) {
      this.entryPointActivity = entryPointActivity;
      return this;
    }

    public RefUnifyMessagingConfig build() {
      return new RefUnifyMessagingConfig(this);
    }
  }

  private Class<? extends Activity> entryPointActivity;
  private SwidProvider swidProvider;

  private List<Object> deepLinkEntryList;
  private DeepLinkIntentProvider deepLinkIntentProvider;
  private Map<String, SilentActions> silentActions = Maps.newHashMap();

  private RefUnifyMessagingConfig(final Builder builder) {
    // checkNotNull throws NullPointerException with this message, so getEntryPointActivity never
    // returns null.
    Preconditions.checkNotNull(builder.entryPointActivity, "RefUnifyMessagingConfig: You must provide an entryPointActivity");

    this.deepLinkEntryList = builder.deepLinkEntryList;
    this.deepLinkIntentProvider = builder.deepLinkIntentProvider;
    this.entryPointActivity = builder.entryPointActivity;
    this.swidProvider = builder.swidProvider;
    // This replaces the empty map set at the field's declaration with the builder's map.
    this.silentActions = builder.silentActionsMap;
  }

  public Class<? extends Activity> getEntryPointActivity() {
    return entryPointActivity;
  }

  public SwidProvider getSwidProvider() {
    return swidProvider;
  }

  public void handleSilentNotification(final Context context, final Bundle data) {

    // Every entry whose key equals the push's "type" extra, ignoring case, is run, so keys "alert"
    // and "ALERT" would both fire, in HashMap order. A missing type becomes the empty string and
    // matches only an empty key.
    for (Map.Entry<String, SilentActions> actions : silentActions.entrySet()) {
      String type = data.getString("type", "");
      if (actions.getKey().equalsIgnoreCase(type)) {
        actions.getValue().respondToSilentNotification(context, data);
      }
    }
  }
}
