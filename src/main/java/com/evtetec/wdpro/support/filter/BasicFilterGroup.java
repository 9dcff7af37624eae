package com.evtetec.wdpro.support.filter;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Filter group identified by its category alone. Equals and hashCode ignore the title, items and
 * sub categories, so two groups with the same category are one key in the selected-items multimap.
 */
public class BasicFilterGroup implements FilterGroup {

  private static final long serialVersionUID = 1L;
  private final String groupTitle;
  private final FilterCategory category;
  private final List<FilterItem> filterItems;
  private List<String> visibleSubCategories;

  /**
   * @param groupTitle
   *          the title to be presented at the top of the filter group
   * @param category
   *          category, used to group {@link FilterGroup}
   * @param filterItems
   *          list of {@link FilterItem}
   */
  public BasicFilterGroup(String groupTitle, FilterCategory category, List<FilterItem> filterItems) {
    // Uses an empty list, so getVisibleSubCategories never returns null for groups built with this
    // constructor.
    this(groupTitle, category, filterItems, Lists.<String> newArrayList());
  }

  /**
   * @param groupTitle
   *          the title to be presented at the top of the filter group
   * @param category
   *          category, used to group {@link FilterGroup}
   * @param filterItems
   *          list of {@link FilterItem}
   * @param visibleSubCategories
   *          sub categories that stay visible while the options are collapsed
   */
  public BasicFilterGroup(String groupTitle, FilterCategory category, List<FilterItem> filterItems,
      List<String> visibleSubCategories) {
    this.groupTitle = groupTitle;
    this.category = category;
    this.filterItems = filterItems;
    this.visibleSubCategories = visibleSubCategories;
  }

  @Override
  public String getGroupTitle() {
    return groupTitle;
  }

  @Override
  public FilterCategory getCategory() {
    return category;
  }

  @Override
  public List<FilterItem> getFilterItems() {
    return this.filterItems;
  }

  @Override
  public List<String> getVisibleSubCategories() {
    return visibleSubCategories;
  }

  @Override
  public int hashCode() {
    // A null category hashes to 0 and equals only another group with a null category.
    int hash = getCategory() != null ? getCategory().hashCode() : 0;
    hash = 31 * hash;
    return hash;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    // Classes must match exactly, so a subclass instance never equals a BasicFilterGroup.
    if (obj.getClass() != getClass()) {
      return false;
    }
    BasicFilterGroup other = (BasicFilterGroup) obj;

    if (this.getCategory() == null) {
      return other.getCategory() == null;
    }
    return this.getCategory().equals(other.getCategory());
  }

}
