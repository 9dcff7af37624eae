/*
 * Binds BuList entries to rows that show a name and a subscription switch, and fetches pages
 * filtered by search tag. Flipping a switch disables it and then subscribes or unsubscribes
 * through the guest manager, chosen by the list's current enabled flag. The result callback
 * re-enables the switch. On success it flips the list's flag; on failure it redraws the rows,
 * which restores the old switch state, and shows an error dialog. With an empty profile id,
 * subscribe uses the manager's profile-less overload and unsubscribe looks up the guest's current
 * GCM profile id; otherwise both use the given profile id.
 */
package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UMListSearchFilter;
import com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmListManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.Paginable;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.ui.util.InflaterUtils;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;
import com.evtetec.messaging.mobile.android.lib.util.Callbacks;

public class BuListAdapter extends InfiniteScrollAdapter<BuList> {

    private UmListManager listManager;
    private UmGuestManager guestManager;
    private String errorTitle;
    private Context context;
    private String tag;
    private String profileId;

    public BuListAdapter(Context context, String profileId, String searchTag) {
        super(context, R.layout.row_bu_list);
        listManager = UmManagerProvider.getUmListManager();
        errorTitle = getContext().getResources().getString(R.string.error_dialog_title);
        guestManager = UmManagerProvider.getUmGuestManager();
        this.context = context;
        this.profileId = profileId;
        tag = searchTag;
    }

    @Override
    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: a row is inflated only when no convert view is offered, and its
        // ViewHolder is stored as the view's tag for later binds.
        if (convertView == null) {
            convertView = InflaterUtils.inflateBuListRow(context, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setHolderData(holder, position);
        return convertView;
    }

    @Override
    protected void fetchPage(int offset, Callback<Paginable<BuList>> callback) {
        @SuppressWarnings("rawtypes")
        Callback castCallback = Callbacks.cast(callback);
        // A list view without a search tag asks for every list, as the builder's empty tag does.
        UMListSearchFilter filter = new UMListSearchFilter.Builder()
                .offset(offset)
                .tag(tag != null ? tag : "")
                .build();

        listManager.fetchListDataFiltered(filter, castCallback);
    }

    private void setHolderData(final ViewHolder holder, final int position) {
        final BuList buList = getItem(position);
        // The listener captures this row's list and holder, so setData must replace it each time a
        // recycled row shows another list.
        holder.setData(buList, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean newValue) {
                toggleSubscription(buList, holder);
            }
        });
    }

    private void toggleSubscription(final BuList buList, final ViewHolder holder) {
        // The switch stays disabled until the callback runs, so the user cannot start a second
        // request for this row in the meantime.
        holder.disableSwitch();
        String id = buList.getExternalId();
        Callback<Void> callback = getSubscriptionCallback(buList, holder);
        // setData checks the switch from isEnabled, so an enabled list means the user just
        // switched it off. The flag itself changes only on success.
        if (buList.isEnabled()) {
            unsubscribe(id, callback);
        } else {
            subscribe(id, callback);
        }
    }

    private void subscribe(String id, Callback<Void> callback) {
        if (TextUtils.isEmpty(profileId)) {
            guestManager.subscribeToList(id, callback);
        } else {
            guestManager.subscribeToList(id, profileId, callback);
        }
    }

    private void unsubscribe(final String buListId, final Callback<Void> callback) {
        if (TextUtils.isEmpty(profileId)) {
            // The guest is fetched first to get its current GCM profile id. A failure here goes to
            // the same callback, which re-enables the switch and shows the error.
            guestManager.getGuest(new Callback<Guest>() {
                @Override
                public void onSuccess(Guest guest) {
                    String guestId = guest.getCurrentGcmProfile().getId();
                    guestManager.disableDeliveryProfileMembershipListForGuestId(guestId, buListId, callback);
                }

                @Override
                public void onFailure(UmError error) {
                    callback.onFailure(error);
                }
            });
        } else {
            guestManager.disableDeliveryProfileMembershipListForGuestId(profileId, buListId, callback);
        }
    }

    private Callback<Void> getSubscriptionCallback(final BuList buList, final ViewHolder holder) {
        return new Callback<Void>() {
            @Override
            public void onSuccess(Void nothing) {
                holder.enableSwitch();
                // No redraw is needed on success, because the switch already shows the new state
                // and the flag now matches it.
                buList.toggleEnabled();
            }

            @Override
            public void onFailure(UmError error) {
                holder.enableSwitch();
                // The switch still shows the state the user chose, so redrawing rebinds it from
                // the unchanged flag and reverts it.
                notifyDataSetChanged();
                UIUtils.showDialog(errorTitle, error.getMessage(), getContext());
            }
        };
    }

    private static class ViewHolder {
        private Switch subscriptionSwitch;
        private TextView subscriptionTextView;

        public ViewHolder(View row) {
            subscriptionTextView = (TextView) row.findViewById(R.id.textViewBuList);
            subscriptionSwitch = (Switch) row.findViewById(R.id.switchBuList);
        }

        public void setData(BuList buList, CompoundButton.OnCheckedChangeListener listener) {
            // The listener is cleared before setChecked so binding a recycled row does not fire a
            // toggle against the new list.
            subscriptionSwitch.setOnCheckedChangeListener(null);
            subscriptionTextView.setText(buList.getName());
            subscriptionSwitch.setChecked(buList.isEnabled());
            subscriptionSwitch.setOnCheckedChangeListener(listener);
        }

        public void disableSwitch() {
            subscriptionSwitch.setEnabled(false);
        }

        public void enableSwitch() {
            subscriptionSwitch.setEnabled(true);
        }
    }
}
