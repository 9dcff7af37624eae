/*
 * Feeds a RecyclerView with the payment-method screen's rows: a loading row, an empty-message row,
 * at most one active card, and an optional reset-PIN row. Each row type is drawn by its own
 * delegate adapter, registered in the constructor under the type's view-type key. Every show
 * method inserts its row at index 0, so when reset PIN is available its item, added first, stays
 * at the end of the list. clearNonResetPinItems relies on that when it resets the list before each
 * new state is shown. showPinStatus only refreshes the reset-PIN row in place.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.adapter.GenericBaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation;
import com.evtetec.wdpro.profile_ui.model.adapter_items.ResetPinItem;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;

import java.util.List;

public class PaymentMethodAdapter extends GenericBaseRecyclerViewAdapter<RecyclerViewType> {
    private final LoadingAdapter.LoadingViewType loaderViewType;
    private final EmptyPaymentMethodAdapter.EmptyPaymentMethodType emptyPaymentMethods;
    /**
     * Fixed at construction; decides whether the reset-PIN row is ever added, kept across clears,
     * or updated.
     */
    private final boolean resetPinAvailable;
    /**
     * Single shared instance; showPinStatus finds its current position with indexOf rather than
     * assuming an index.
     */
    private ResetPinItem resetPinItem;

    public PaymentMethodAdapter(Context context, CardInformationAdapter.CardInformationAdapterListener listener,
                                boolean resetPinAvailable,
                                IntentNavigationEntry intentNavigationEntry) {
        super();
        this.resetPinAvailable = resetPinAvailable;
        this.loaderViewType = new LoadingAdapter.LoadingViewType(context.getString(R.string.payments_loading_label));
        this.emptyPaymentMethods = new EmptyPaymentMethodAdapter.EmptyPaymentMethodType(
                context.getString(R.string.payments_empty_message));
        this.resetPinItem = new ResetPinItem();
        // Initial capacity matches the four delegates registered below.
        this.delegateAdapters = new SparseArrayCompat<>(4);
        this.delegateAdapters.put(emptyPaymentMethods.getViewType(), new EmptyPaymentMethodAdapter());
        this.delegateAdapters.put(loaderViewType.getViewType(), new LoadingAdapter<RecyclerViewType>());
        this.delegateAdapters.put(10, new CardInformationAdapter(listener));
        this.delegateAdapters.put(8, new ResetPinDelegateAdapter(intentNavigationEntry));
        if (resetPinAvailable) {
            items.add(resetPinItem);
            notifyItemChanged(0);
        }
    }

    public void showLoading() {
        clearNonResetPinItems();
        items.add(0, loaderViewType);
        notifyItemInserted(0);
    }

    private void clearNonResetPinItems() {
        if (resetPinAvailable) {
            // Counts the rows in front of the reset-PIN item, which must be last; for example,
            // with [card, resetPin] the size is 2, so one row is reported removed at position 0.
            int cachedResetPinNotification = items.size() - 1;
            items.clear();
            items.add(resetPinItem);
            notifyItemRangeRemoved(0, cachedResetPinNotification);
        } else {
            // Without reset PIN there is nothing to keep, so the whole list is cleared.
            clearItemsAndNotify();
        }
    }

    public void showEmptyLayoutWithMessage(String message) {
        // A null or empty message keeps the previous text, which starts as the resource string set
        // in the constructor.
        if (!Strings.isNullOrEmpty(message)) {
            emptyPaymentMethods.setEmptyPaymentMethodMessage(message);
        }
        clearNonResetPinItems();
        items.add(0, emptyPaymentMethods);
        notifyItemInserted(0);
    }

    public void showFirstActivePaymentMethod(List<PaymentAccountInformation> paymentAccountInformation) {
        removeViewTypeAndNotify(loaderViewType);
        clearNonResetPinItems();

        // Flattens the cards of every account in order and picks the first active one;
        // Optional.transform runs only when a match exists, so an empty input or no active card
        // leaves just the reset-PIN row, if any.
        FluentIterable.from(paymentAccountInformation).transformAndConcat(input -> input.getCards())
                .firstMatch(cardInformation -> cardInformation.isActive())
                .transform(input -> {
                    addCard(input);
                    return input;
                });
    }

    private void addCard(CardInformation input) {
        items.add(0, input);
        notifyItemInserted(0);
    }

    public void showPinStatus(boolean pinSet) {
        if (resetPinAvailable) {
            resetPinItem.setPinSet(pinSet);
            // Only the row's content changes, so a change notification at its current index is
            // enough.
            notifyItemChanged(items.indexOf(resetPinItem));
        }
    }

}
