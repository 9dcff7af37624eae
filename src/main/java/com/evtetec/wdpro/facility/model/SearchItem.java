package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class SearchItem implements Serializable {

    private static final long serialVersionUID = -8034930290515668629L;
    private String id;
    private Optional<String> type = Optional.a();
    private Optional<String> listImageUrl = Optional.a();
    private Optional<String> iconId = Optional.a();
    private Optional<String> title = Optional.a();
    private Optional<SearchLink> deepLink = Optional.a();

    /**
     * Returns null when there is no deep link.
     */
    public String getDeepLinkUrl() {
        return deepLink.d() ? deepLink.c().getUrl() : null;
    }

    public String getIconId() {
        return iconId.g();
    }

    public String getId() {
        return id;
    }

    public String getListImageUrl() {
        return listImageUrl.g();
    }

    public String getTitle() {
        return title.g();
    }

    /**
     * Returns null when the type is absent or unrecognised.
     */
    public SearchItemType getType() {
        return SearchItemType.findByType(type.g());
    }
}
