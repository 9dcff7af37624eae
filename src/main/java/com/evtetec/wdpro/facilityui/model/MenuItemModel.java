/*
 * A menu row for a recycler list that holds item text, a name, a type and prices. The row's view
 * type is worked out from which of these fields are empty or null.
 */
package com.evtetec.wdpro.facilityui.model;

import android.text.TextUtils;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.util.Price;

import java.util.List;

public class MenuItemModel implements RecyclerViewType {

    private String menuElements;
    private String menuName;
    private String menuType;
    private List<Price> menuPrices;

    public MenuItemModel(String menuElements, String menuName, List<Price> menuPrices, String menuType) {
        this.menuElements = menuElements;
        this.menuName = menuName;
        this.menuType = menuType;
        this.menuPrices = menuPrices;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getMenuElements() {
        return menuElements;
    }

    public String getMenuName() {
        return menuName;
    }

    public List<Price> getMenuPrices() { return menuPrices;}

    @Override
    public int getViewType() {
        // The header test runs first. A row with an empty name and type and null elements and
        // prices is therefore a header (0), not a footer. Example: a row with only a name and a
        // type gives 1.
        if(isTypeHeader()) {
            return 0;
        } else if(isTypeFooter()) {
            return 2;
        } else {
            return 1;
        }
    }

    private boolean isTypeHeader() {
        return (TextUtils.isEmpty(menuName) && menuElements == null && menuPrices == null);
    }

    /**
     * A footer needs an empty type with null elements and prices. For example, a row with only a
     * name set gives 2.
     */
    private boolean isTypeFooter() {
        return (TextUtils.isEmpty(menuType) && menuElements == null && menuPrices == null);
    }
}
