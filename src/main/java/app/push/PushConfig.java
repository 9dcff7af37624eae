/*
 * Holds push setup created through Builder: a required entry-point activity, a deep link entry
 * list and a map of silent actions keyed by type. build() passes the builder to the private
 * constructor, which reads its fields through static accessors. dispatchSilentAction runs each
 * stored action whose key matches the bundle's "type" value, ignoring case.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import app.deeplink.DeepLinkHandler;

public class PushConfig {

    private List<Object> deepLinkEntryList;

    private Class<? extends Activity> entryPointActivity;

    private Map<String, SilentAction> silentActions = Maps.newHashMap();

    private PushConfig(Builder builder) {
        // checkNotNull throws NullPointerException with this message when no entry-point activity
        // was set, so build() fails rather than producing a config without one.
        Preconditions.checkNotNull(Builder.getEntryPointActivity(builder)  , "RefUnifyMessagingConfig: You must provide an entryPointActivity");

        this.deepLinkEntryList = Builder.getDeepLinkEntryList(builder);
        Builder.getDeepLinkHandler(builder);
        this.entryPointActivity = Builder.getEntryPointActivity(builder);
        Builder.getConfigOptions(builder);
        // Stores the builder's own list and map objects rather than copies, so the field
        // initializer above is replaced on every construction.
        this.silentActions = Builder.getSilentActions(builder);
    }

    public Class<? extends Activity> getEntryPointActivity() {
        return this.entryPointActivity;
    }

    /**
     * The bundle must be non-null. A missing "type" is read as an empty string. Keys differing
     * only by case all match, e.g. "Sync" and "sync" both run for "SYNC", and their order follows
     * HashMap iteration, which is unspecified.
     */
    public void dispatchSilentAction(final Context context, final Bundle bundle) {
        for (final Map.Entry<String, SilentAction> entry : this.silentActions.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(bundle.getString("type", ""))) {
                entry.getValue().execute(context, bundle);
            }
        }
    }

    public static class Builder {

        private List<Object> deepLinkEntryList;

        private Map<String, SilentAction> silentActionsMap;

        private Class<? extends Activity> entryPointActivity;

        /**
         * Starts with an empty deep link list and an empty silent action map, so a config built
         * from a fresh builder dispatches nothing.
         */
        public Builder() {
            this.deepLinkEntryList = Lists.newArrayList();
            this.silentActionsMap = Maps.newHashMap();
        }

        /**
         * These package-private accessors return raw types, which the constructor assigns to its
         * generic fields unchecked.
         */
        static List getDeepLinkEntryList(Builder builder) {
            return builder.deepLinkEntryList;
        }

        static DeepLinkHandler getDeepLinkHandler(Builder builder) {
            builder.getClass();
            return null;
        }

        static Class getEntryPointActivity(Builder builder) {
            return builder.entryPointActivity;
        }

        static Map getSilentActions(Builder builder) {
            return builder.silentActionsMap;
        }

        static ConfigOptions getConfigOptions(Builder builder) {
            builder.getClass();
            return null;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }

        public Builder setEntryPointActivity(Class<? extends Activity> entryPointActivity) {
            this.entryPointActivity = entryPointActivity;
            return this;
        }
    }

    public interface ConfigOptions {
    }

    /**
     * Receives the same context and bundle that were passed to dispatchSilentAction.
     */
    public interface SilentAction {
        void execute(Context context, Bundle bundle);
    }
}
