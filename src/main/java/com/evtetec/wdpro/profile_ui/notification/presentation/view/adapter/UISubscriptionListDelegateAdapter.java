/*
 * Binds one subscription list to a row that has a name, an optional description and a switch, and
 * reports switch flips to a listener. Row margins come from the position checker: a larger top
 * margin for the first row, a larger bottom margin for the last row and the default margin
 * otherwise. While an item is loading, its switch is unclickable and half transparent. Binding
 * detaches the holder's change listener before setting the checked state, so a rebind never
 * reaches the listener and only user flips do.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.google.common.base.Strings;

/**
 * It defines the node for a single item means a complete row, within the {@link NotificationPreferencesAdapter}.
 */
public class UISubscriptionListDelegateAdapter implements
        DelegateAdapter<UISubscriptionListDelegateAdapter.UISubscriptionListViewHolder, UISubscriptionList> {

    /**
     * Answers whether an item is first or last; used only to choose margins.
     */
    private final UISubscriptionListPositionChecker subscriptionListPositionChecker;
    private final UISubscriptionListToggledListener subscriptionListToggledListener;
    /**
     * The three margins are resolved once to pixel sizes in the constructor and reused on every
     * bind.
     */
    private final int firstElementMarginTop;
    private final int lastElementMarginBottom;
    private final int defaultMargin;

    public UISubscriptionListDelegateAdapter(Context context, UISubscriptionListPositionChecker
            subscriptionListPositionChecker, UISubscriptionListToggledListener subscriptionListToggledListener) {
        this.subscriptionListPositionChecker = subscriptionListPositionChecker;
        this.subscriptionListToggledListener = subscriptionListToggledListener;
        this.firstElementMarginTop = context.getResources().getDimensionPixelSize(R.dimen.margin_xxlarge);
        this.lastElementMarginBottom = context.getResources().getDimensionPixelSize(R.dimen.margin_xxxlarge);
        this.defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_large);
    }

    @Override
    public UISubscriptionListViewHolder onCreateViewHolder(ViewGroup parent) {
        return new UISubscriptionListViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(UISubscriptionListViewHolder holder, UISubscriptionList item) {
        // Stored so onCheckedChanged knows which list to report. A recycled holder has it
        // overwritten on each bind.
        holder.item = item;

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // A list with a single item is both first and last, so that row gets both the larger top
        // margin and the larger bottom margin.
        params.topMargin = subscriptionListPositionChecker.isFirstItem(item) ? firstElementMarginTop :
                defaultMargin;
        params.bottomMargin = subscriptionListPositionChecker.isLastItem(item) ?
                lastElementMarginBottom : defaultMargin;

        // Setting the params back on the view is what applies the changed margins.
        holder.itemView.setLayoutParams(params);
        holder.itemView.invalidate();

        // Falls back to the id only when the name is null; an empty name is kept as it is.
        String subscriptionListName = item.getName() == null ? item.getId() : item.getName();
        holder.subscriptionListName.setText(subscriptionListName);
        String subscriptionListDescription = item.getDescription();
        // Both branches set visibility because holders are reused; without the VISIBLE branch, a
        // recycled row could keep a description that an earlier item hid.
        if (Strings.isNullOrEmpty(subscriptionListDescription)) {
            holder.subscriptionListDescription.setVisibility(View.GONE);
        } else {
            holder.subscriptionListDescription.setVisibility(View.VISIBLE);
            holder.subscriptionListDescription.setText(subscriptionListDescription);
        }

        boolean subscriptionListToggleClickable = !item.isLoading();
        // For example, a loading item gives clickable false and alpha 0.5; otherwise the values
        // are true and 1.
        float alpha = subscriptionListToggleClickable ? 1 : 0.5f;

        holder.aSwitch.setClickable(subscriptionListToggleClickable);
        holder.aSwitch.setAlpha(alpha);

        // this is done in order to avoid any call to the business code
        holder.aSwitch.setOnCheckedChangeListener(null);
        // Runs while no listener is attached, so setting the stored state on a reused holder does
        // not report a toggle.
        holder.aSwitch.setChecked(item.isEnabled());
        holder.aSwitch.setOnCheckedChangeListener(holder);
    }

    /**
     * This is an inner, non-static class so it can report to the outer adapter's toggle listener.
     * Its views are read by the accessibility adapter in the same package.
     */
    public class UISubscriptionListViewHolder extends RecyclerView.ViewHolder implements
            CompoundButton.OnCheckedChangeListener {

        protected final TextView subscriptionListName;
        protected final TextView subscriptionListDescription;
        protected final SwitchCompat aSwitch;

        protected UISubscriptionList item;

        public UISubscriptionListViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_list_item, parent, false));

            subscriptionListName = (TextView) itemView.findViewById(R.id.subscription_list_name);
            subscriptionListDescription = (TextView) itemView.findViewById(R.id.subscription_list_description);
            aSwitch = (SwitchCompat) itemView.findViewById(R.id.subscription_list_toggle);
            // Attached at creation and attached again after each bind's setChecked.
            aSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Reports the item from the most recent bind, together with the new switch state.
            subscriptionListToggledListener.onUISubscriptionListToggled(item, isChecked);
        }

    }

    public interface UISubscriptionListToggledListener {

        /**
         * Receives the list and the state it should move to, whether the request comes from the
         * switch or from a screen-reader click.
         */
        void onUISubscriptionListToggled(UISubscriptionList list, boolean enable);

    }

    public interface UISubscriptionListPositionChecker {

        boolean isFirstItem(UISubscriptionList item);

        boolean isLastItem(UISubscriptionList item);

    }
}
