/*
 * Shows a paged inbox where the user can open, multi-select and act on messages. load() first asks
 * the inbox manager whether the domain is read-only, or the domain-less inbox when no id is set,
 * and then runs the base paging load. The read-only flag goes to the detail screen and the
 * multi-choice listener. Each non-null adapter set on the view installs modal multi-choice mode
 * and a click handler that marks the message read and opens it. The adapter is held in a static
 * field and exposed through getInboxAdapter().
 */
package com.evtetec.messaging.mobile.android.lib.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.model.errors.NoInboxDomainIdError;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InboxAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InfiniteScrollAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.listener.InboxMultiChoiceModeListener;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

public class InboxListView extends PaginatedListView<InboxMessageHeader> {

    private static InboxAdapter inboxAdapter;
    private String noInboxDomainError;
    private String errorDialogTitle;

    private UmInboxManager inboxManager;
    private String inboxDomainId;
    private Boolean domainReadOnly;

    @Override
    protected InfiniteScrollAdapter<InboxMessageHeader> createAdapter() {
        inboxAdapter = new InboxAdapter(getContext(), getMultiDeleteErrorClickListener(), inboxDomainId);
        return getInboxAdapter();
    }

    @Override
    public void onFetchError(RuntimeException e) {
        // A missing domain id raises no dialog: the list stops its busy state and shows the
        // configured empty text instead.
        if (e instanceof NoInboxDomainIdError) {
            setEmptyText(noInboxDomainError);
            loaded();
        } else {
            super.onFetchError(e);
        }
    }

    @SuppressWarnings("squid:S1199")
    private OnItemClickListener getItemClickListener() {
        return new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long l) {
                InboxMessageHeader inboxMessageHeader = getInboxAdapter().getItem(position);
                inboxMessageHeader.markAsRead();
                // The clicked row's own view goes back to the adapter so it is rebound with the
                // header that is now marked read.
                getInboxAdapter().getView(position, view, adapterView);
                InboxMessageDetailActivity.start(getContext(), inboxDomainId, inboxMessageHeader.getId(),
                        inboxMessageHeader.getSubject(), domainReadOnly, getInboxAdapter().getPosition(inboxMessageHeader));
            }
        };
    }

    public static InboxAdapter getInboxAdapter() {
        return inboxAdapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // load() calls setAdapter(null) to clear the list, so listeners are installed only for a
        // real adapter. They capture the current domainReadOnly and the static adapter that
        // createAdapter has just built.
        if (listAdapter != null) {
            InboxMultiChoiceModeListener choiceModeListener =
                    new InboxMultiChoiceModeListener(this, getInboxAdapter(), domainReadOnly, getContext());
            OnItemClickListener clickListener = getItemClickListener();
            setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
            setMultiChoiceModeListener(choiceModeListener);
            setOnItemClickListener(clickListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes any open contextual action bar so it does not outlive the list.
        dismissContextualActionBar();
    }

    // Resetting the choice mode closes an open contextual action bar.
    public void dismissContextualActionBar() {
        setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
    }

    @Override
    public void load() {
        // The base load runs on both outcomes. On failure domainReadOnly keeps its previous value,
        // which is null on the first load, and an error dialog appears once loading has started.
        Callback<Boolean> loadCallback = new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean readOnly) {
                domainReadOnly = readOnly;
                InboxListView.super.load();
            }

            @Override
            public void onFailure(UmError error) {
                InboxListView.super.load();
                UIUtils.showDialog(errorDialogTitle, error.getMessage(), getContext());
            }
        };

        // A null domain id selects the domain-less overload, as InboxAdapter does for its own
        // calls.
        if (inboxDomainId == null) {
            inboxManager.isInboxReadOnly(loadCallback);
        } else {
            inboxManager.isInboxReadOnly(inboxDomainId, loadCallback);
        }
    }

    /**
     * Serves as the OK action of the adapter's error dialogs: it cancels the dialog and reloads
     * through the base load, skipping this class's read-only check.
     */
    private DialogInterface.OnClickListener getMultiDeleteErrorClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                InboxListView.super.load();
            }
        };
    }

    /**
     * Takes effect on the next load(), when the read-only check runs and the adapter is created.
     */
    public void setInboxDomainId(String inboxDomainId) {
        this.inboxDomainId = inboxDomainId;
    }
}
