package com.welvilin.ee.ra.rahybrid.plugin.accesscontrol;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.NavigationActionDecidable;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Decides which URLs the hybrid web view may open. Its config holds two lists of URL patterns
 * ('*' stands for any run of characters): "access", the pages the web view loads itself, and
 * "intent", the links the web view does not load but hands to its listener to open natively
 * (deep links). A URL on neither list is refused, and the listener hears of both failures.
 */
public class AccessControlPlugin extends Plugin implements NavigationActionDecidable {

    public static final String ID = "AccessControlPlugin";

    private final List<Pattern> accessWhitelist;
    private final List<Pattern> intentWhitelist;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private AccessControlPluginListener listener;

    public AccessControlPlugin(PluginConfig config) {
        super(config);
        accessWhitelist = patterns(config, "access");
        intentWhitelist = patterns(config, "intent");
    }

    @Override
    public String getId() {
        return ID;
    }

    /** The screen that shows the web view: it opens the intent links where no listener is set. */
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setAccessControlPluginListener(AccessControlPluginListener listener) {
        this.listener = listener;
    }

    /** 1 where the web view may load the URL; 0 where it is refused or handed to the listener. */
    @Override
    public int decidePolicy(String url) {
        if (url == null) {
            return 0;
        }
        if (matches(intentWhitelist, url)) {
            if (listener != null) {
                listener.onIntentRequireOpeningForURL(this, url);
            } else if (activity.get() != null) {
                activity.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return 0;
        }
        if (matches(accessWhitelist, url)) {
            return 1;
        }
        if (listener != null) {
            listener.onFailAccessWhitelistForURL(this, url);
            listener.onFailIntentWhitelistForURL(this, url);
        }
        return 0;
    }

    private static boolean matches(List<Pattern> patterns, String url) {
        for (Pattern pattern : patterns) {
            if (pattern.matcher(url).matches()) {
                return true;
            }
        }
        return false;
    }

    private static List<Pattern> patterns(PluginConfig config, String key) {
        Object value = config == null || config.getConfig() == null ? null : config.getConfig().get(key);
        if (!(value instanceof Iterable)) {
            return Collections.emptyList();
        }
        List<Pattern> patterns = new ArrayList<>();
        for (Object item : (Iterable<?>) value) {
            if (item != null) {
                StringBuilder regex = new StringBuilder();
                String[] parts = item.toString().split("\\*", -1);
                for (int i = 0; i < parts.length; i++) {
                    regex.append(i == 0 ? "" : ".*").append(Pattern.quote(parts[i]));
                }
                patterns.add(Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE));
            }
        }
        return patterns;
    }

    /** What becomes of the URLs that the web view does not load. */
    public interface AccessControlPluginListener {
        void onFailAccessWhitelistForURL(AccessControlPlugin accessControlPlugin, String url);

        void onFailIntentWhitelistForURL(AccessControlPlugin accessControlPlugin, String url);

        void onIntentRequireOpeningForURL(AccessControlPlugin accessControlPlugin, String url);
    }
}
