/*
 * Supplies extended categories for a category id as an observable list.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.extended_categories.ExtendedCategory;

import app.ui.list2.ObservableList;

public interface ExtendedCategorySource
{
    ObservableList<ExtendedCategory> getExtendedCategory(String categoryId);
}
