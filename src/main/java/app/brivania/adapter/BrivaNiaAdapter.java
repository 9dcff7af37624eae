/*
 * Keeps a recycler list whose first item is the calendar row, plus a block of park-hours items
 * that is built up in brivaNiaList before it is shown. Callers fill the block with addBrivaNia,
 * addRefurbishmentHours and addPrivateEventHours. showBrivaNia then appends the block, adding a
 * placeholder if it is empty and always a disclaimer, and reports the insertion. clearBrivaNia
 * removes those same objects from items and empties the block. The injected delegate map is copied
 * into delegateAdapters keyed by view type, and setViewModel hands the view model to delegates of
 * the three known types.
 */
package app.brivania.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AccessibilityRecyclerAdapter;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.google.common.collect.Lists;

import app.dashboard.res.StringResources;

import app.brivania.CalendarDelegateAdapter;
import app.brivania.HeaderAdapter;
import app.brivania.BrivaNiaDisclaimerAdapter;
import app.brivania.TodayEventAdapter;
import app.jaldavo.FacilityHoursItem;
import app.jaldavo.HoursPlaceholderItem;
import app.jaldavo.BrivaNiaItem;
import app.facility5.FacilityFinderViewModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import androidx.collection.SparseArrayCompat;

/**
 * Adapter for the calendar tab. The calendar row stays first, and the park-hours block in
 * brivaNiaList is appended after it and removed as a whole.
 */
public class BrivaNiaAdapter extends AccessibilityRecyclerAdapter {

    /**
     * Holds exactly the objects appended by the last showBrivaNia call, so clearBrivaNia knows
     * which entries of items to remove.
     */
    private final List<AdapterItem> brivaNiaList;

    @Inject
    public BrivaNiaAdapter(@Named("brivaNiaAdapter") Map<Integer, ViewHolderDelegate> delegates) {
        // delegateAdapters and items are inherited from AccessibilityRecyclerAdapter; each map key
        // becomes the view type its delegate serves.
        this.delegateAdapters = new SparseArrayCompat<>();
        for (Map.Entry<Integer, ViewHolderDelegate> entry : delegates.entrySet()) {
            this.delegateAdapters.put(entry.getKey(), entry.getValue());
        }

        brivaNiaList = Lists.newArrayList();

        // Added once here and never removed, since clearBrivaNia removes only the entries of
        // brivaNiaList.
        items.add(new CalendarDelegateAdapter.CalendarItem());
    }

    void appendItems(List<AdapterItem> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * An empty result still yields one HoursPlaceholderItem, so the block never goes blank when
     * there are no hours.
     */
    public void addBrivaNia(List<BrivaNiaItem> brivaNia) {
        if (brivaNia.isEmpty()) {
            this.brivaNiaList.add(new HoursPlaceholderItem());
        } else {
            this.brivaNiaList.addAll(brivaNia);
        }
    }

    /**
     * Null or empty lists add nothing. Otherwise the list gets a header of view type 15507 titled
     * cb_closed_for_private_event, followed by the events.
     */
    public void addPrivateEventHours(List<FacilityHoursItem> privateEvents) {
        if (privateEvents != null && !privateEvents.isEmpty()) {
            this.brivaNiaList.add(new HeaderAdapter.HeaderItem(
                    15507, StringResources.cb_closed_for_private_event));
            this.brivaNiaList.addAll(privateEvents);
        }
    }

    /**
     * Same pattern as addPrivateEventHours, with header view type 15506 and the refurbishment
     * title.
     */
    public void addRefurbishmentHours(List<FacilityHoursItem> refurbishments) {
        if (refurbishments != null && !refurbishments.isEmpty()) {
            this.brivaNiaList.add(new HeaderAdapter.HeaderItem(15506,
                                                                StringResources.cb_closed_for_refurbishment));
            this.brivaNiaList.addAll(refurbishments);
        }
    }

    public void clearBrivaNia() {
        if (brivaNiaList.isEmpty()) {
            return;
        }
        // removeAll matches by equals. It takes effect on the block while it sits at the end of
        // items after the calendar row.
        items.removeAll(brivaNiaList);
        // getItemCount now returns the index where the block started. For example, calendar plus 3
        // block items gives 4; after removal the count is 1, so the call reports a range starting
        // at 1 with a length of 3.
        notifyItemRangeRemoved(getItemCount(), brivaNiaList.size());
        // The block is cleared only after the notify call, which still needs its size.
        brivaNiaList.clear();
    }

    /**
     * A placeholder is added only if no add method put anything in the block. The disclaimer is
     * then appended as the block's last item.
     */
    public void showBrivaNia() {
        if (brivaNiaList.isEmpty()) {
            this.brivaNiaList.add(new HoursPlaceholderItem());
        }
        this.brivaNiaList.add(new BrivaNiaDisclaimerAdapter.DisclaimerItem());

        // Example: with only the calendar row, oldLength is 1; a block of two hours items plus the
        // disclaimer inserts positions 1 to 3.
        int oldLength = getItemCount();
        appendItems(brivaNiaList);
        notifyItemRangeInserted(oldLength, brivaNiaList.size());
    }

    /**
     * The app.brivania.BrivaNiaAdapter checked below is named in full because it shares this
     * class's simple name. Delegates of any other type are skipped.
     */
    public void setViewModel(FacilityFinderViewModel viewModel) {
        for (int i = 0; i < delegateAdapters.size(); i++) {
            ViewHolderDelegate delegate = delegateAdapters.valueAt(i);
            if (delegate instanceof CalendarDelegateAdapter) {
                ((CalendarDelegateAdapter) delegate).setViewModel(viewModel);
            } else if (delegate instanceof app.brivania.BrivaNiaAdapter) {
                ((app.brivania.BrivaNiaAdapter) delegate).setViewModel(viewModel);
            } else if (delegate instanceof TodayEventAdapter) {
                ((TodayEventAdapter) delegate).setViewModel(viewModel);
            }
        }
    }
}
