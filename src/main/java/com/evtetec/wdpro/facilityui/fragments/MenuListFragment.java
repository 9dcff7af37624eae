/*
 * Builds the rows for one menu's recycler list: the fragment reads a serializable menu and a meal
 * type from its arguments, flattens the menu into a list of models, and hands that list to the
 * adapter with a pinned-header decoration. Each menu group becomes a header row followed by one
 * row per item, carrying a description, a name and zero to two formatted prices. The list is
 * filled only when the menu's type matches the meal, ignoring case; otherwise it stays empty.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.facility.model.DescriptionItem;
import com.evtetec.wdpro.facility.model.Menu;
import com.evtetec.wdpro.facility.model.MenuGroup;
import com.evtetec.wdpro.facility.model.MenuItem;
import com.evtetec.wdpro.facility.model.PriceDetails;
import com.evtetec.wdpro.facility.model.Prices;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.MenuSelectorListRecycleAdapter;
import com.evtetec.wdpro.facilityui.model.MenuItemModel;
import com.evtetec.wdpro.facilityui.util.Price;
import com.evtetec.wdpro.support.sticky_header.PinnedHeaderItemDecoration;
import com.google.common.base.Preconditions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MenuListFragment extends BaseFragment {

    private static final String MEAL = "meal";
    private static final String MENU = "menu";
    private static final String IGNORE = "ignore";

    private String meal;
    private Menu listMenu;
    private MenuSelectorListRecycleAdapter adapter;

    /**
     * Both values go into the arguments bundle so they are restored with the fragment, which is
     * why the menu travels as a Serializable.
     */
    public static Fragment newInstance(Menu menu, String selectedMeal) {
        Bundle args = new Bundle();
        args.putString(MEAL, selectedMeal);
        args.putSerializable(MENU, menu);

        MenuListFragment f = new MenuListFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        meal = getArguments().getString(MEAL);
        listMenu = (Menu) getArguments().getSerializable(MENU);
        // A missing meal fails fast with a NullPointerException; a missing menu is allowed and
        // just yields an empty list.
        Preconditions.checkNotNull(meal, "Meal cannot be null");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.menu_list_layout, container, false);

        RecyclerView listView = (RecyclerView) root.findViewById(R.id.menu_list);
        adapter = new MenuSelectorListRecycleAdapter(getMenusItemModel(meal), getContext());
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.addItemDecoration(new PinnedHeaderItemDecoration());
        return root;
    }

    private List<MenuItemModel> getMenusItemModel(String menuType) {
        List<MenuItemModel> model = new ArrayList<>();
        // The landing pager passes each menu's own type as the meal, so this check passes there; a
        // null menu or any other type returns an empty list.
        if (listMenu != null && listMenu.getMenuType().equalsIgnoreCase(menuType)) {
            List<MenuGroup> menuGroupList = listMenu.getMenuGroups();
            for (MenuGroup menuGroup : menuGroupList) {

                String menuGroupName = "";
                if (menuGroup.getNames() != null) {
                    // Prefers the short mobile name, then the long one, then an empty string; a
                    // group without names still gets a header, with an empty title.
                    menuGroupName = menuGroup.getNames().getMobileShort()
                            .or(menuGroup.getNames().getMobileLong().or(""));
                }

                // A header row carries only the group name, so the flat list reads header, its
                // items, next header, and so on.
                MenuItemModel sectionHeader = new MenuItemModel(null, null, null, menuGroupName);
                model.add(sectionHeader);
                List<MenuItem> menuItems = menuGroup.getMenuItems();
                for (final MenuItem menuItem : menuItems) {
                    String menuDescription = "";
                    if (menuItem.getDescriptions().isPresent()) {
                        menuDescription = menuItem.getDescriptions().get().getMobileShort()
                                .or(new DescriptionItem()).getText();
                    }
                    List<Price> priceList = new ArrayList<>();
                    // Exact, case-sensitive match on the group type; a group without a type counts
                    // as not alcoholic. The flag goes with every price of the item.
                    boolean isAlchohal = TextUtils.equals(menuGroup.getMenuGroupType().or(""), "Alcoholic Beverage");
                    // Always two decimals and at least one integer digit, so 7.5 becomes "$7.50"
                    // and 0.5 becomes "$0.50".
                    DecimalFormat decimalFormat = new DecimalFormat("$##0.00");

                    // An item with no prices, or with none of the per-serving, per-bottle or
                    // per-glass kinds, ends with an empty price list.
                    if (menuItem.getPrices().isPresent()) {
                        Prices menuPrices = menuItem.getPrices().get();
                        // A per-serving price wins over the others and is then the only one shown;
                        // bottle and glass prices count only when it is absent.
                        if (menuPrices.getPerServing().isPresent()) {
                            PriceDetails priceDetails = menuPrices.getPerServing().get();
                            priceList.add(new Price(
                                    decimalFormat.format(priceDetails.getWithoutTax()),
                                    Price.PriceType.SERVING,
                                    isAlchohal));
                        } else if (menuPrices.getPerBottle().isPresent() && menuPrices.getPerGlass().isPresent()) {
                            // With both bottle and glass prices, glass is added first and bottle
                            // second, so the row lists them in that order.
                            PriceDetails priceDetails = menuPrices.getPerGlass().get();
                            priceList.add(new Price(
                                    decimalFormat.format(priceDetails.getWithoutTax()),
                                    Price.PriceType.GLASS,
                                    isAlchohal));
                            priceDetails = menuPrices.getPerBottle().get();
                            priceList.add(new Price(
                                    decimalFormat.format(priceDetails.getWithoutTax()),
                                    Price.PriceType.BOTTLE,
                                    isAlchohal));
                        } else if (menuPrices.getPerBottle().isPresent()) {
                            PriceDetails priceDetails = menuPrices.getPerBottle().get();
                            priceList.add(new Price(
                                    decimalFormat.format(priceDetails.getWithoutTax()),
                                    Price.PriceType.BOTTLE,
                                    isAlchohal));
                        } else if (menuPrices.getPerGlass().isPresent()) {
                            PriceDetails priceDetails = menuPrices.getPerGlass().get();
                            priceList.add(new Price(
                                    decimalFormat.format(priceDetails.getWithoutTax()),
                                    Price.PriceType.GLASS,
                                    isAlchohal));
                        }
                    }

                    String menuItemName = "";
                    if (menuItem.getNames() != null) {
                        menuItemName = menuItem.getNames().getMobileShort()
                                .or(menuItem.getNames().getMobileLong().or(""));
                    }
                    // Item rows leave the header title null, the reverse of a header row, whose
                    // first three fields are null.
                    MenuItemModel itemHeader = new MenuItemModel(
                            menuDescription,
                            menuItemName,
                            priceList, null);
                    model.add(itemHeader);

                }
            }
        }
        return model;
    }

    @Override
    public String getAnalyticsPageName() {
        // Returns the ignore marker instead of a page name; page views of the menus are tracked by
        // the landing fragment when a tab is selected.
        return IGNORE;
    }
}
