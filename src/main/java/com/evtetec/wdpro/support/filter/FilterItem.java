package com.evtetec.wdpro.support.filter;

import java.io.Serializable;

/**
 * Serializable so items can travel inside their serialized groups.
 */
public interface FilterItem extends Serializable {

    String getId();

    String getValue();

    /**
     * Getting the internal ID of this item, this ID is used internally in the app to identify this item.
     * By default, this id is the same as the id of the item.
     *
     * @return The internal ID.
     */
    default String getInternalId(){
        // Override only when the app needs an identifier that differs from getId.
        return getId();
    }

}
