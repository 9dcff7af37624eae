// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: a user's identities by
// namespace.
package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IdentityMap {
    private final Map<String, List<IdentityItem>> items = new LinkedHashMap<>();

    public IdentityMap() {
    }

    public void addItem(IdentityItem item, String namespace) {
        items.computeIfAbsent(namespace, key -> new ArrayList<>()).add(item);
    }

    public List<IdentityItem> getIdentitiesForNamespace(String namespace) {
        return new ArrayList<>(items.getOrDefault(namespace, new ArrayList<>()));
    }
}
