/*
 * Builds the menu list from the given models plus one trailing model that carries the joined
 * disclaimer text. It registers a header, a menu and a footer delegate under view types 0, 1 and
 * 2. Rows of type 0 are reported as pinned, so the sticky header decoration can keep the current
 * header on top.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.MenuItemModel;
import com.evtetec.wdpro.support.sticky_header.PinnedHeaderItemDecoration;

import java.util.List;

public class MenuSelectorListRecycleAdapter extends BaseRecyclerViewAdapter
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    public MenuSelectorListRecycleAdapter(List<MenuItemModel> data, Context context) {
        this.items.addAll(data);
        // An empty input gets no disclaimer model, so an empty menu stays fully empty instead of
        // showing a lone footer.
        if (!items.isEmpty()) {
            this.items.add(new MenuItemModel(null, getMenuDisclaimer(context), null, null));
        }
        delegateAdapters = new SparseArrayCompat<>();
        delegateAdapters.put(0, new MenuHeaderDelegateAdpater());
        delegateAdapters.put(1, new DiningMenuDelegateAdapter());
        delegateAdapters.put(2, new FooterDelegateAdapter());
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == 0;
    }

    /**
     * Joins every string of the disclaimer array with a blank line between entries; for entries
     * "A" and "B" the result is "A\n\nB".
     */
    private String getMenuDisclaimer(Context context) {
        return TextUtils.join("\n\n", context.getResources().getStringArray(R.array.dining_menu_disclaimer_array));
    }

}
