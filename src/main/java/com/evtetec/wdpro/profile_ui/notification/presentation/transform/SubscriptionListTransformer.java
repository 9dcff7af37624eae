/*
 * Converts subscription lists between the SDK model and the UI row model. The SDK-to-UI direction
 * picks a localized name and description from the list's properties. The collection form maps
 * every list with loading false and returns them sorted by id. The UI-to-SDK direction keeps id,
 * name, description, properties and enabled.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.transform;

import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Transformer from SDK Model to UI Model
 */
public class SubscriptionListTransformer {
    public static SubscriptionList from(UISubscriptionList model) {
        // Name and description here are the values held by the UI model, which may be the
        // localized ones chosen in the reverse conversion rather than the originals.
        SubscriptionList.Builder builder = new SubscriptionList.Builder(model.getId(), model.getName(), null, model.getDescription());
        Map<String, String> properties = model.getProperties();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            builder.withProperty(property.getKey(), property.getValue());
        }
        builder.enabled(model.isEnabled());
        return builder.build();
    }

    public static UISubscriptionList from(SubscriptionList model, boolean loading) {
        //localize name and description
        Map<String, String> properties = model.getProperties();
        // The default locale with underscores turned into hyphens, so en_US becomes en-US and the
        // first key tried is en-US-name; the bare language key, such as en-name, comes next, and
        // the unlocalized name is the last fallback.
        String locale = Locale.getDefault().toString().replaceAll("_","-");
        String language = Locale.getDefault().getLanguage();

        String name;
        if (properties.containsKey(locale + "-name")) {
            name = properties.get(locale + "-name");
        } else if (properties.containsKey(language + "-name")) {
            name = properties.get(language + "-name");
        } else {
            name = model.getName();
        }

        String description;
        if (properties.containsKey(locale + "-description")) {
            description = properties.get(locale + "-description");
        } else if (properties.containsKey(language + "-description")) {
            description = properties.get(language + "-description");
        } else {
            description = model.getDescription();
        }

        UISubscriptionList.Builder builder = new UISubscriptionList.Builder(model.getId(), name, description);
        Map<String, String> mProperties = model.getProperties();
        // Every property, including the localized keys, is kept so that converting back to the SDK
        // model preserves them.
        for (Map.Entry<String, String> property : mProperties.entrySet()) {
            builder.withProperty(property.getKey(), property.getValue());
        }
        builder.setLoading(loading);
        builder.setEnabled(model.isEnabled());
        return builder.build();
    }

    public static ImmutableList<UISubscriptionList> from(Collection<SubscriptionList> models) {
        Function<SubscriptionList, UISubscriptionList> function = new Function<SubscriptionList, UISubscriptionList>() {
            @Override
            public UISubscriptionList apply(SubscriptionList input) {
                return SubscriptionListTransformer.from(input, false);
            }
        };
        FluentIterable<UISubscriptionList> result = FluentIterable.from(models).transform(function);
        // Ids are compared in plain String order, so "10" sorts before "9"; the result is an
        // immutable list.
        return result.toSortedList((UISubscriptionList model1, UISubscriptionList model2) -> model1.getId().compareTo(model2.getId()));
    }
}
