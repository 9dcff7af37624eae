/*
 * Declares category access: an observable category list by id, all category list items, and a
 * single lookup by id.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.Category;
import com.evtetec.wdpro.facility.model.CategoryListItem;

import app.ui.list2.ObservableList;

import java.util.List;

public interface CategorySource
{
    ObservableList<Category> getCategory(String categoryId);

    List<CategoryListItem> getCategoryListItems();

    Category findCategory(String mcId);
}
