/*
 * Lists category items and looks up a single category by its id.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.Category;
import com.evtetec.wdpro.facility.model.CategoryListItem;

import java.util.List;

public interface FacilityCategoryRepository {

    List<CategoryListItem> retrieveCategories();

    Category findCategory(String categoryId);

}
