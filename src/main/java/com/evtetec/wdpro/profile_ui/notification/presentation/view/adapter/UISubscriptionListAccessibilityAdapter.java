/*
 * Makes each subscription row usable with a screen reader. On bind it builds one spoken
 * description from the text the row shows, the switch state and a button suffix. It also installs
 * a delegate that turns a click event on the row into a toggle request. When that click arrives,
 * the delegate reports the opposite of the switch's current state to the shared listener,
 * announces that state, then moves accessibility focus back to the row after a delay read from
 * resources.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evtetec.wdpro.commons.adapter.AccessibilityDelegateAdapter;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

/**
 * The Accessibility Adapter used for making our UISubscriptionList elements in the view accessible.
 */
public class UISubscriptionListAccessibilityAdapter implements
        AccessibilityDelegateAdapter<UISubscriptionListDelegateAdapter.UISubscriptionListViewHolder, UISubscriptionList> {

    /**
     * Same listener instance that the visual delegate reports switch flips to.
     */
    private final UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener
            subscriptionListToggledListener;

    public UISubscriptionListAccessibilityAdapter(UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener
            subscriptionListToggledListener) {
        this.subscriptionListToggledListener = subscriptionListToggledListener;
    }

    @Override
    public void bind(final UISubscriptionListDelegateAdapter.UISubscriptionListViewHolder
            holder, final UISubscriptionList item) {

        final Context context = holder.itemView.getContext();
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        // Reads the text already set on the views, so the description matches what the row
        // displays at bind time.
        contentDescriptionBuilder.appendWithSeparator(holder.subscriptionListName.getText().toString());
        contentDescriptionBuilder.appendWithSeparator(holder.subscriptionListDescription.getText().toString());
        // Speaks the state the switch shows now, not the item's enabled flag.
        contentDescriptionBuilder.appendWithSeparator(holder.aSwitch.isChecked() ? R.string.profile_accessibility_subscription_list_subscribed : R.string.profile_accessibility_subscription_list_unsubscribed);
        contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_button_suffix);
        holder.itemView.setContentDescription(contentDescriptionBuilder.toString());

        // Setting a click listener makes the row clickable, so accessibility services can send a
        // click to it; the toggle itself is handled by the delegate below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {

            @Override
            public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                // Only click events start a toggle. The requested state is the inverse of the
                // switch; for example, a checked switch asks for false, which means unsubscribe.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    subscriptionListToggledListener.onUISubscriptionListToggled(item, !holder
                            .aSwitch.isChecked());
                    // Announces the requested state, derived from the switch with the same
                    // inversion.
                    sendAnnouncementEvent(context,
                            !holder.aSwitch.isChecked() ? context.getString(R.string.profile_accessibility_subscription_list_subscribed) : context.getString(R.string.profile_accessibility_subscription_list_unsubscribed));
                    restoreFocusAfterOnCheckChanged(host);
                }
                // The original event is still passed on, so the platform's normal handling of the
                // click continues.
                super.sendAccessibilityEventUnchecked(host, event);
            }
        });
    }

    /**
     * Builds an announcement event with the given text and sends it only while accessibility is
     * enabled, because AccessibilityManager throws when it is asked to send events while
     * accessibility is off.
     */
    private void sendAnnouncementEvent(Context context, String text) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(getClass().getName());
            event.setPackageName(context.getPackageName());
            event.getText().add(text);
            manager.sendAccessibilityEvent(event);
        }
    }

    /**
     * Posting with a delay makes the focus request run after the current event handling has
     * finished. The delay is an integer resource in milliseconds.
     */
    private void restoreFocusAfterOnCheckChanged(final View host) {
        host.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (host != null) {
                    host.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            }
        }, host.getResources().getInteger(R.integer.accessibility_delay_to_focus_subscription_item));
    }
}
