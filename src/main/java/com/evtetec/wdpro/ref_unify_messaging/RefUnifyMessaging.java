package com.evtetec.wdpro.ref_unify_messaging;

import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.Collection;

/**
 * Fetch methods are marked cacheable with blocking refresh, and every write is marked to evict the
 * cache. A new write method should carry the same mark.
 */
public interface RefUnifyMessaging extends CacheContextModifier<RefUnifyMessaging> {

    /**
     * Fetch the recipient lists of the customer filtered by tag.
     *
     * @return a list of {@link SubscriptionList} objects
     */
    @Cacheable(blockingRefresh = true)
    Collection<SubscriptionList> fetchAllListDataByTag(final String swid, final String tag, final boolean onlyActiveTag)
            throws Exception;


    /**
     * Fetch a single recipient list of the customer.
     *
     * @param listId the list id
     * @return the SubscriptionList object
     */
    @Cacheable(blockingRefresh = true)
    SubscriptionList fetchListData(String swid, String listId)
            throws Exception;

    /**
     * Subscribes the customer to all recipient lists with the given tag.
     */
    @CacheEvict
    void subscribeToAllRecipientLists(String swid, String tag, String newApplicationId);

    /**
     * Enables a list.
     */
    @CacheEvict
    void enableList(final String swid, final String listId, final String applicationName)
            throws Exception;

    /**
     * Disables a list
     */
    @CacheEvict
    void disableList(final String swid, final String listId)
            throws Exception;

}
