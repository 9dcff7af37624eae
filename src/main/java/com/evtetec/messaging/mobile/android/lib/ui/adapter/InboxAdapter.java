/*
 * Adapter for inbox message headers that fetches pages from the inbox manager, draws read, unread
 * and selected rows, and runs single and batch actions on messages. Selection is tracked by
 * position in selectedPositions, apart from the ListView's checked state. toggleSelection updates
 * it and records the read flag of the first selected message, and markMessagesAs inverts that flag
 * to choose one read state for the whole batch. Batch deletes and marks show a please-wait dialog
 * and, on failure, an error dialog whose OK action is the constructor's listener. Each manager
 * call uses the domain overload when a domain id is set and the domain-less one otherwise.
 */
package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.Paginable;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.ui.util.InflaterUtils;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;
import com.evtetec.messaging.mobile.android.lib.util.Callbacks;

import java.util.ArrayList;
import java.util.List;

public class InboxAdapter extends InfiniteScrollAdapter<InboxMessageHeader> {

    private UmInboxManager inboxManager;
    private Context context;
    /**
     * Keyed by list position. Deselected positions stay in the map as false, so
     * saveValueIfFirstSelection counts only the selected ones.
     */
    private SparseBooleanArray selectedPositions;
    /**
     * Read flag of the message that started the current selection; markMessagesAs applies its
     * opposite to every selected message.
     */
    private boolean firstSelectedValue;
    /**
     * OK action of the error dialogs for batch and single actions; InboxListView passes one that
     * cancels the dialog and reloads.
     */
    private DialogInterface.OnClickListener multiActionFailClickListener;
    private String inboxDomainId;

    public InboxAdapter(Context context, DialogInterface.OnClickListener multiActionFailClickListener, String inboxDisplayId) {
        super(context, R.layout.row_inbox_header);
        inboxManager = UmManagerProvider.getUmInboxManager();
        this.context = context;
        this.multiActionFailClickListener = multiActionFailClickListener;
        inboxDomainId = inboxDisplayId;
        selectedPositions = new SparseBooleanArray();
    }

    public boolean getFirstSelectedValue() {
        return firstSelectedValue;
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = InflaterUtils.inflateInboxRow(context, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // selectedPositions.get gives false for positions never toggled, so those rows get only
        // the read or unread style.
        holder.setData(getItem(position), selectedPositions.get(position));
        // Each bind sets a new envelope listener, because a recycled row may now show a different
        // position.
        holder.setEnvelopeClickListener(position, (ListView) parent);
        return convertView;
    }

    @Override
    protected void fetchPage(int page, Callback<Paginable<InboxMessageHeader>> callback) {
        @SuppressWarnings("rawtypes")
        Callback castCallback = Callbacks.cast(callback);
        if (isDomainDefined()) {
            inboxManager.fetchInboxList(inboxDomainId, page, castCallback);
        } else {
            inboxManager.fetchInboxList(page, castCallback);
        }
    }

    public void toggleSelection(int position) {
        boolean isSelected = selectedPositions.get(position);
        // Example: position 2, never toggled, reads false and is stored as true. If it is now the
        // only selected position, its read flag becomes firstSelectedValue.
        selectedPositions.put(position, !isSelected);
        saveValueIfFirstSelection(isSelected);
        notifyDataSetChanged();
    }

    /**
     * This runs after the put, so one selected message with isSelected false means this toggle
     * selected the only selected position. Example: select 3 and the value is recorded; deselect 3
     * and select 5 and the value of 5 is recorded.
     */
    private void saveValueIfFirstSelection(boolean isSelected) {
        boolean isFirstSelection = getSelectedMessagesHeaders().size() == 1;
        if (isFirstSelection && !isSelected) {
            // Index 0 is the single selected header, since the size was just checked to be one.
            firstSelectedValue = getSelectedMessagesHeaders().get(0).isRead();
        }
    }

    public void clearSelection() {
        // Only the map is cleared: no redraw is requested here, and firstSelectedValue keeps its
        // last value.
        selectedPositions.clear();
    }

    private static View.OnClickListener getEnvelopeClickListener(final int position, final ListView listView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a multi-choice mode, setItemChecked notifies the list's multi-choice
                // listener, so an envelope tap selects through the list rather than writing the
                // map directly.
                listView.setItemChecked(position, !listView.isItemChecked(position));
            }
        };
    }

    /**
     * Both scans run in position order from 0 to getCount(), so ids and headers line up, and map
     * entries at or past the current count are ignored.
     */
    private List<String> getSelectedMessagesIds() {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < getCount(); i++) {
            if (selectedPositions.get(i)) {
                ids.add(getItem(i).getId());
            }
        }
        return ids;
    }

    private List<InboxMessageHeader> getSelectedMessagesHeaders() {
        List<InboxMessageHeader> headers = new ArrayList<InboxMessageHeader>();
        for (int i = 0; i < getCount(); i++) {
            if (selectedPositions.get(i)) {
                headers.add(getItem(i));
            }
        }
        return headers;
    }

    public void removeSelectedMessages() {
        // The batch callback closes this please-wait dialog on both success and failure.
        UIUtils.showPleaseWaitDialog(context);
        List<String> selectedMessages = getSelectedMessagesIds();
        // The headers are captured now, so on success exactly the messages sent for deletion are
        // removed, even if positions shift meanwhile.
        Callback<Void> multipleDeletionCallback = getMultipleDeletionCallback(getSelectedMessagesHeaders());
        if (isDomainDefined()) {
            inboxManager.deleteMessages(inboxDomainId, selectedMessages, multipleDeletionCallback);
        } else {
            inboxManager.deleteMessages(selectedMessages, multipleDeletionCallback);
        }
    }

    private void showMultipleActionError(String message) {
        String errorTitle = context.getResources().getString(R.string.error_dialog_title);
        DialogInterface.OnClickListener okButton = multiActionFailClickListener;
        UIUtils.showDialog(errorTitle, message, context, okButton);
    }

    public void removeMessage(String messageId) {
        // Null or empty ids return at once, with no request and no callback.
        if (TextUtils.isEmpty(messageId)) return;
        // A single delete shows no please-wait dialog; its callback only removes the row or shows
        // the error dialog.
        Callback<Void> deletionCallback = getDeletionCallback(messageId);
        if (isDomainDefined()) {
            inboxManager.deleteMessage(inboxDomainId, messageId, deletionCallback);
        } else {
            inboxManager.deleteMessage(messageId, deletionCallback);
        }
    }

    public void markMessagesAs() {
        UIUtils.showPleaseWaitDialog(context);
        List<String> selectedMessages = getSelectedMessagesIds();
        List<InboxMessageHeader> selectedMessagesHeaders = getSelectedMessagesHeaders();
        // Example: the first selected message was unread, so firstSelectedValue is false and every
        // selected message is marked read, whatever its own state.
        boolean readState = !firstSelectedValue;
        Callback<Void> multipleMarkAsCallback = getMultipleMarkAsCallback(selectedMessagesHeaders, readState);
        if (isDomainDefined()) {
            inboxManager.markMessages(inboxDomainId, selectedMessages, readState, multipleMarkAsCallback);
        } else {
            inboxManager.markMessages(selectedMessages, readState, multipleMarkAsCallback);
        }
    }

    private InboxMessageHeader findMessage(String messageId) {
        for (InboxMessageHeader header : getItems()) {
            // messageId is not null here, because removeMessage returns early on empty ids and
            // only then builds the callback that calls this.
            if (messageId.equals(header.getId())) return header;
        }
        return null;
    }

    private Callback<Void> getMultipleDeletionCallback(final List<InboxMessageHeader> selectedMessages) {
        return new Callback<Void>() {

            @Override
            public void onSuccess(Void nothing) {
                for (final InboxMessageHeader msg : selectedMessages) {
                    // Removing by header rather than by position keeps each removal correct while
                    // earlier removals shift later rows up.
                    remove(msg);
                }
                UIUtils.dismissPleaseWaitDialog();
            }

            @Override
            public void onFailure(UmError error) {
                String errorMessage = context.getResources().getString(R.string.error_delete);
                UIUtils.dismissPleaseWaitDialog();
                showMultipleActionError(errorMessage);
            }
        };
    }

    private Callback<Void> getMultipleMarkAsCallback(final List<InboxMessageHeader> selectedMessages, final boolean readState) {
        return new Callback<Void>() {
            @Override
            public void onSuccess(Void nothing) {
                for (final InboxMessageHeader msg : selectedMessages) {
                    msg.markAs(readState);
                    // refreshRow swaps the header out and back in at its position, so its row is
                    // rebuilt with the new read style.
                    refreshRow(msg);
                }
                UIUtils.dismissPleaseWaitDialog();
            }

            @Override
            public void onFailure(UmError error) {
                String errorMessage = context.getResources().getString(R.string.error_markAs);
                UIUtils.dismissPleaseWaitDialog();
                showMultipleActionError(errorMessage);
            }
        };
    }

    public void refreshRow(InboxMessageHeader header) {
        // Example: a header at position 4 is removed and inserted again at 4, so the order stays
        // the same while the adapter content changes.
        int position = getPosition(header);
        remove(getItem(position));
        insert(header, position);
    }

    private Callback<Void> getDeletionCallback(final String selectedMessageId) {
        return new Callback<Void>() {
            @Override
            public void onSuccess(Void nothing) {
                // The header is looked up by id only when the delete succeeds. If it is no longer
                // among the items, nothing is removed.
                InboxMessageHeader header = findMessage(selectedMessageId);
                if (header != null) {
                    remove(header);
                }
            }

            @Override
            public void onFailure(UmError error) {
                String errorMessage = context.getResources().getString(R.string.error_delete);
                showMultipleActionError(errorMessage);
            }
        };
    }

    private boolean isDomainDefined() {
        // Only null means no domain; an empty string still counts as a defined domain.
        return inboxDomainId != null;
    }

    /**
     * Caches a row's views. The row background is set on the icon's parent, which the style
     * methods treat as the whole row.
     */
    public static class ViewHolder {
        TextView fromTextView;
        TextView subjectTextView;
        TextView dateTextView;
        ImageView iconImageView;

        public ViewHolder(View view) {
            fromTextView = (TextView) view.findViewById(R.id.fromTextView);
            subjectTextView = (TextView) view.findViewById(R.id.subjectTextView);
            dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            iconImageView = (ImageView) view.findViewById(R.id.icon);
        }

        /**
         * The read or unread style runs first and resets typeface, icon and background, so a
         * recycled row loses its earlier styling. The selected style then overrides the background
         * and icon but keeps the typeface.
         */
        public void setData(InboxMessageHeader header, boolean selected) {
            fromTextView.setText(header.getSender());
            subjectTextView.setText(header.getSubject());
            dateTextView.setText(header.getRelativeTimeSpan());

            if (header.isRead()) {
                setReadStyle();
            } else {
                setUnreadStyle();
            }

            if (selected) {
                setSelectedStyle();
            }
        }

        public void setEnvelopeClickListener(int position, ListView listView) {
            View.OnClickListener envelopClickListener = getEnvelopeClickListener(position, listView);
            iconImageView.setOnClickListener(envelopClickListener);
        }

        private void setSelectedStyle() {
            setBackgroundColor(Color.parseColor("#cfe9f3"));
            iconImageView.setImageResource(R.drawable.messageselected);
        }

        private void setUnreadStyle() {
            fromTextView.setTypeface(null, Typeface.BOLD);
            subjectTextView.setTypeface(null, Typeface.BOLD);
            iconImageView.setImageResource(R.drawable.envelopeclose);
            setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        private void setReadStyle() {
            fromTextView.setTypeface(null, Typeface.NORMAL);
            subjectTextView.setTypeface(null, Typeface.NORMAL);
            iconImageView.setImageResource(R.drawable.envelopeopen);
            setBackgroundColor(Color.parseColor("#eeeeee"));
        }

        private void setBackgroundColor(int color) {
            View parent = (View) iconImageView.getParent();
            parent.setBackgroundColor(color);
        }
    }
}
