/*
 * Immutable row model for one subscription list in the notification preferences adapter, built
 * only through its nested Builder. The Builder takes id, name and description up front, then
 * optional properties and the enabled and loading flags, and build() hands the builder to the
 * protected constructor, which copies each field. Equality and hash cover only id, name and
 * description, so a copy that differs only in enabled, loading or properties counts as the same
 * list.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.model;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * UI Model for Subscription Lists
 */
public class UISubscriptionList implements AdapterItem {
    private final String id;
    private final String name;
    private final String description;
    /**
     * Holds the builder's own map rather than a copy, so later withProperty calls on that same
     * builder also show up here.
     */
    private final Map<String, String> properties;
    private final boolean enabled;
    /**
     * Set to true by the presenter while an enable or disable request for this list is
     * outstanding, and cleared when the action event re-renders the row.
     */
    private final boolean loading;

    protected UISubscriptionList(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.properties = builder.properties;
        this.enabled = builder.enabled;
        this.loading = builder.loading;
    }

    public String getId() { return id; }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UISubscriptionList)) {
            return false;
        }
        UISubscriptionList model = (UISubscriptionList) object;
        // Nulls are compared as empty strings, so a null id equals an empty id; properties,
        // enabled and loading play no part.
        return ComparisonChain.start()
                .compare(Strings.nullToEmpty(this.id), Strings.nullToEmpty(model.id))
                .compare(Strings.nullToEmpty(this.name), Strings.nullToEmpty(model.name))
                .compare(Strings.nullToEmpty(this.description), Strings.nullToEmpty(model.description))
                .result() == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, name, description);
    }

    @Override
    public int getViewType() {
        // Tells the adapter which row layout to use for this item.
        return RecyclerViewConstants.VIEW_UI_SUBSCRIPTION_LIST_TYPE;
    }

    public static class Builder {
        private final String name;
        private final String description;
        private final String id;
        private Map<String, String> properties;
        private boolean enabled;
        private boolean loading;

        public Builder(String id, String name, String description) {
            this.name = name;
            this.description = description;
            this.id = id;
            this.properties = Maps.newHashMap();
        }

        /**
         * Copies only id, name and description; properties start empty and both flags start false,
         * so callers must re-add the properties and set the flags themselves.
         */
        public Builder(UISubscriptionList model) {
            this(model.id, model.name, model.description);
        }

        public Builder withProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public UISubscriptionList build() {
            return new UISubscriptionList(this);
        }
    }
}
