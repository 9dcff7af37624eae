/*
 * Search result item whose optional fields default to absent; the getters unwrap them to null, so
 * callers receive plain strings or null.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class SearchItem implements Serializable {

    private static final long serialVersionUID = -8034930290515668629L;
    private String id;
    private Optional<String> type = Optional.absent();
    private Optional<String> listImageUrl = Optional.absent();
    private Optional<String> iconId = Optional.absent();
    private Optional<String> title = Optional.absent();
    private Optional<SearchLink> deepLink = Optional.absent();

    public String getDeepLinkUrl() {
        return deepLink.isPresent() ? deepLink.get().getUrl() : null;
    }

    public String getIconId() {
        return iconId.orNull();
    }

    public String getId() {
        return id;
    }

    public String getListImageUrl() {
        return listImageUrl.orNull();
    }

    public String getTitle() {
        return title.orNull();
    }

    /**
     * Maps the raw type case-insensitively: "dlc" gives DEEPLINK_CONTAINER, while absent or other
     * values give null.
     */
    public SearchItemType getType() {
        return SearchItemType.findByType(type.orNull());
    }
}
