/*
 * Holds the rows of the notification preferences screen and sends each row to a delegate chosen by
 * view type. The screen shows either one enable-notifications row or a list of subscription rows,
 * and the subscription rows get their accessibility from a decorator. Each show method clears the
 * current items first, so the screen holds only one of the two states at a time. The adapter also
 * answers first and last queries for the subscription delegate, which uses them to pick row
 * margins, and it rebinds a single row when its list changes.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.EmptyRecyclerViewType;
import com.evtetec.wdpro.commons.adapter.GenericBaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants;
import com.evtetec.wdpro.support.recyclerview.AccessibilityDelegateDecorator;

import java.util.Collection;

/**
 * This class is in charge of adding the {@link UISubscriptionList}s and the node where notifications are enabled to a recycler view.
 */
public class NotificationPreferencesAdapter extends GenericBaseRecyclerViewAdapter<RecyclerViewType> implements
        UISubscriptionListDelegateAdapter.UISubscriptionListPositionChecker {

    public NotificationPreferencesAdapter(Context context,
            EnableNotificationsDelegateAdapter.EnableNotificationsListener enableNotificationsListener,
            UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener
                    UISubscriptionListToggledListener) {
        // The keys are view types.
        delegateAdapters.put(RecyclerViewConstants.VIEW_ENABLE_NOTIFICATIONS_TYPE, new EnableNotificationsDelegateAdapter(enableNotificationsListener));
        // One toggle listener is shared by the visual delegate and the accessibility adapter, so a
        // switch flip and a screen-reader click both report through the same callback.
        delegateAdapters.put(RecyclerViewConstants.VIEW_UI_SUBSCRIPTION_LIST_TYPE,
                new AccessibilityDelegateDecorator<>(
                        new UISubscriptionListDelegateAdapter(context, this, UISubscriptionListToggledListener),
                        new UISubscriptionListAccessibilityAdapter(UISubscriptionListToggledListener)));
    }

    public void showEnableNotificationsSection() {
        clearItemsAndNotify();
        addViewTypeOnceAndNotify(new EmptyRecyclerViewType(RecyclerViewConstants.VIEW_ENABLE_NOTIFICATIONS_TYPE));
    }

    public void clearItems() {
        clearItemsAndNotify();
    }

    public void showUISubscriptionLists(Collection<UISubscriptionList> subscriptionLists) {
        clearItemsAndNotify();
        // Items are added after clearing, so the inserted range always starts at 0 and covers the
        // whole list; for example, three lists give notifyItemRangeInserted(0, 3).
        items.addAll(subscriptionLists);
        notifyItemRangeInserted(0, items.size());
    }

    @Override
    public boolean isFirstItem(UISubscriptionList item) {
        // Compares by reference, not with equals, so only the exact instance stored at index 0
        // counts as first.
        return items.get(0) == item;
    }

    @Override
    public boolean isLastItem(UISubscriptionList item) {
        return items.get(items.size() - 1) == item;
    }

    public void subscriptionListChanged(UISubscriptionList item) {
        // indexOf matches by equals. Removing the item and reinserting it at the same index puts
        // the passed instance in that slot, which matters because the first and last checks
        // compare by reference. For example, an equal copy found at index 2 replaces the old
        // object at 2, and then row 2 is rebound.
        int index = items.indexOf(item);

        items.remove(item);
        items.add(index, item);
        notifyItemChanged(index);
    }

}
