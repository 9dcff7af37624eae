/*
 * A delegate-based RecyclerView adapter that builds its rows from a fixed header plus staged
 * sections. Callers add park-hour rows and closed-facility sections to a staging list. refreshList
 * appends that list to the shown items, adding a placeholder and a disclaimer, and clearList takes
 * those same rows back out. A refresh therefore runs clearList, then the add methods, then
 * refreshList.
 */
package com.evtetec.wdpro.facilityui.fragments.brivania.adapters;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.brivania.DisclaimerDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaFacilityDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.brivania.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.brivania.ParkHourItem;
import com.evtetec.wdpro.facilityui.model.brivania.BrivaNiaUnavailableMessageItem;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The park hours header item is always at position 0. Sections are staged in brivaNiaList and
 * shown only when refreshList appends them after the rows already shown.
 */
public class BrivaNiaAdapter extends BaseRecyclerViewAdapter {

    /**
     * After refreshList, the same objects are also in items. clearList relies on that to find and
     * remove exactly the rows it added.
     */
    private List<RecyclerViewType> brivaNiaList;    

    @Inject
    public BrivaNiaAdapter(@Named("brivaNiaAdapter") Map<Integer, DelegateAdapter> delegateAdapterMap) {
        super();
        // Copies the injected map into a SparseArrayCompat keyed by view type. The map cannot hold
        // duplicate keys, so each view type gets exactly one delegate.
        delegateAdapters = new SparseArrayCompat<>();
        for(Map.Entry<Integer, DelegateAdapter> entry : delegateAdapterMap.entrySet()){
            delegateAdapters.put(entry.getKey(), entry.getValue());
        }
        brivaNiaList = Lists.newArrayList();
        // The header is added to items directly and never to brivaNiaList, so clearList never
        // removes it.
        items.add(new BrivaNiaHeaderDelegateAdapter.BrivaNiaHeaderItem());
    }

    /**
     * Passes the view model only to the header, park-hours and facility delegates. Any other
     * delegate in the map is left unchanged.
     */
    public void setViewModel(BrivaNiaViewModel viewModel) {

        for (int position = 0; position < delegateAdapters.size(); position++) {
            DelegateAdapter delegateAdapter = delegateAdapters.valueAt(position);
            if (delegateAdapter instanceof BrivaNiaHeaderDelegateAdapter) {
                ((BrivaNiaHeaderDelegateAdapter) delegateAdapter).setViewModel(viewModel);
            } else if (delegateAdapter instanceof BrivaNiaDelegateAdapter) {
                ((BrivaNiaDelegateAdapter) delegateAdapter).setViewModel(viewModel);
            } else if (delegateAdapter instanceof BrivaNiaFacilityDelegateAdapter) {
                ((BrivaNiaFacilityDelegateAdapter) delegateAdapter).setViewModel(viewModel);
            }
        }
    }

    public void addRefurbishmentsSection(List<ClosedFacilityItem> refurbishments) {
        // Adds the section only if the list is non-null and non-empty, so no header is ever staged
        // without rows under it.
        if(refurbishments != null && !refurbishments.isEmpty()) {
            brivaNiaList.add(new BrivaNiaHeaderClosedDelegateAdapter.HeaderClosedItem(15506,
                    R.string.closed_for_refurbishment));
            brivaNiaList.addAll(refurbishments);
        }
    }

    public void addPrivateEventsSection(List<ClosedFacilityItem> privateEvents) {
        if(privateEvents != null && !privateEvents.isEmpty()) {
            brivaNiaList.add(new BrivaNiaHeaderClosedDelegateAdapter.HeaderClosedItem(15507,
                    R.string.closed_for_private_event));
            brivaNiaList.addAll(privateEvents);
        }
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        // Clear any running animation so it does not carry over when the view is reused
        holder.itemView.clearAnimation();

        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void addItems(List<RecyclerViewType> items) {
        this.items.addAll(items);
    }

    public void addBrivaNia(List<ParkHourItem> items) {
        // An empty list stages the unavailable-message row instead, so the section is never blank.
        // The list must be non-null.
        if (items.isEmpty()) {
            brivaNiaList.add(new BrivaNiaUnavailableMessageItem());
        } else {
            brivaNiaList.addAll(items);
        }
    }

    public void clearList() {
        if (!brivaNiaList.isEmpty()) {
            // Because items has already shrunk, getItemCount() gives the old start of the staged
            // rows when they were last. Example: header plus 3 staged rows is 4 items; after
            // removal the count is 1, so positions 1 to 3 are reported removed.
            items.removeAll(brivaNiaList);
            notifyItemRangeRemoved(getItemCount(), brivaNiaList.size());
            // Cleared only after the notify call, which needs the staged size.
            brivaNiaList.clear();
        }
    }

    public void refreshList() {
        // Nothing staged means an unavailable message. A disclaimer always goes last.
        if (brivaNiaList.isEmpty()) {
            brivaNiaList.add(new BrivaNiaUnavailableMessageItem());
        }
        brivaNiaList.add(new DisclaimerDelegateAdapter.DisclaimerItem());

        // Example: only the header shown and 2 rows staged. Adding the disclaimer makes 3 staged
        // rows, initPosition is 1, and positions 1 to 3 are reported inserted.
        int initPosition = getItemCount();
        addItems(brivaNiaList);
        notifyItemRangeInserted(initPosition, brivaNiaList.size());
    }
}
