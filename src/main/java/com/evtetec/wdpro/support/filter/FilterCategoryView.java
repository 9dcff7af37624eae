/*
 * Shows one filter group as a header, a flow of checkable buttons and a toggle that expands or
 * collapses the extra options. Callers must call setFilterGroup and setSelectedFilters before
 * setItems or setItemsByGroup. Those two methods read the group title for the header and the
 * selection to set each new button's initial checked state. A checked-state change on any button
 * recounts the header, notifies the listener and refreshes the button's accessibility text.
 * CheckableButtonManager adds mutual exclusion in SINGLE mode. setState keeps the toggle's label
 * and icon in line with the flow layout's expanded state and reports the new state to the
 * listener.
 */
package com.evtetec.wdpro.support.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.glue.CollectionUtils;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.views.ExpandableFlowLayout;
import com.evtetec.wdpro.support.widget.CheckableButton;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FilterCategoryView extends LinearLayout{
  /**
   * The delay, in milliseconds, before the toggle's content description is rewritten after a state
   * change.
   */
  private final int CONTENT_DESC_DELAY_FULL_MS = 1000;

  /**
   * In SINGLE mode a click on one button unchecks all the others; in MULTIPLE mode the buttons are
   * independent. init sets MULTIPLE as the default.
   */
  public static enum SelectionMode {
    SINGLE,
    MULTIPLE;
  }

  /**
   * NOT_EXPANDABLE falls into the default branch of setState, which hides the toggle.
   */
  public enum ViewState {
    NOT_EXPANDABLE, EXPANDED, COLLAPSED
  }

  public interface FilterCategoryViewListener {
    void onItemChecked(FilterItem filterItem, boolean checked);
    void onChangeState(ViewState state);
  }

  private FilterCategoryViewListener listener;

  private TextView txtGroupName;
  private TextView txtToggleButton;
  private ExpandableFlowLayout expandableFlowLayout;

  private CheckableButtonManager buttonManager;
  private FilterGroup filterGroup;
  /**
   * Holds the buttons in the order they were added, and is used for the header count, clearing and
   * single selection.
   */
  private List<CheckableButton> checkableButtonList = Lists.newArrayList();
  /**
   * A flat list of items whose order sets the "position of total" part of each button's content
   * description.
   */
  private List<FilterItem> filterItems = Lists.newArrayList();
  private SelectionMode selectionMode;
  /**
   * Read only when a button is created, so it must be set before the items are; null means no
   * button starts checked.
   */
  private Collection<FilterItem> selectedFilters;
  /**
   * Stays null until setState is first called.
   */
  private ViewState state;

  private LayoutInflater inflater;

  public FilterCategoryView(Context context) {
    super(context);
    init();
  }

  private void init() {
    inflater = LayoutInflater.from(getContext());
    // Attaching to this view makes the header, toggle and flow layout its children, which lets the
    // findViewById calls below find them.
    inflater.inflate(R.layout.item_filter_radio, this, true);
    // The manager builds its shared click listener once, here, and reads the current button list
    // on every click.
    buttonManager = new CheckableButtonManager();
    selectionMode = SelectionMode.MULTIPLE;

    txtGroupName = (TextView) findViewById(R.id.group_header);
    txtToggleButton = (TextView) findViewById(R.id.more_options_tv);
    expandableFlowLayout = (ExpandableFlowLayout) findViewById(R.id.options_layout);

    txtToggleButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The toggle acts on the layout's real expanded state, not on the stored state field.
        if (expandableFlowLayout.isExpanded()) {
          setState(ViewState.COLLAPSED, true);
        } else {
          setState(ViewState.EXPANDED, true);
        }
      }
    });

    expandableFlowLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
          int oldBottom) {
        // When the content fits without collapsing, the toggle is hidden. The change is posted so
        // it runs after the current layout callback rather than inside it.
        if (!expandableFlowLayout.isExpandable()) {

          txtToggleButton.post(new Runnable() {
            @Override
            public void run() {
              txtToggleButton.setVisibility(GONE);
            }
          });

        }
      }
    });
  }

  public void setListener(FilterCategoryViewListener listener) {
    this.listener = listener;
  }

  public FilterGroup getFilterGroup() {
    return filterGroup;
  }

  public void setFilterGroup(FilterGroup filterGroup) {
    // Throws NullPointerException with this message when the group is null.
    Preconditions.checkNotNull(filterGroup, "Filter Group should not be null.");
    this.filterGroup = filterGroup;
  }

  /**
   * Set a collection of filters into the view.
   * 
   * @param filterItems
   *          collection of filter items to populate the view
   */
  public void setItems(List<FilterItem> filterItems) {
    this.filterItems.clear();
    this.filterItems.addAll(filterItems);
    // Buttons from an earlier call are removed from the layout first, so repeated calls don't
    // stack duplicates.
    for (CheckableButton oldButton : this.checkableButtonList) {
      expandableFlowLayout.removeView(oldButton);
    }
    this.checkableButtonList.clear();
    for (FilterItem filterItem : filterItems) {
      CheckableButton button = createFilterItemView(filterItem);
      this.checkableButtonList.add(button);
    }

    // Applies the typeface, and the single-selection listeners when in SINGLE mode, to the newly
    // created buttons.
    buttonManager.init();

    // Makes the header count include any buttons that started out checked.
    refreshSubgroupTitle();

    addGroupContentDescription();
  }

  /**
   * Set a collection of filters into the view. The String key will be used as header for the {@link FilterItem}'s.
   * 
   * @param filtersByGroupName
   *          collection of filter items, grouped by a String key
   */
  public void setItemsByGroup(final Map<String, List<FilterItem>> filtersByGroupName) {
    for (CheckableButton oldButton : this.checkableButtonList) {
      expandableFlowLayout.removeView(oldButton);
    }
    this.checkableButtonList.clear();
    filterItems.clear();
    // The group title doubles as the map key for the items shown first, with no subheader.
    String firstGroupName = filterGroup.getGroupTitle();

    // The title group's items go to the front and the others are appended in key order. For keys
    // A, Title, B with title "Title", A's items are appended, Title's are inserted at index 0,
    // then B's follow, giving Title, A, B.
    for (String groupName : filtersByGroupName.keySet()) {
      List<FilterItem> items = filtersByGroupName.get(groupName);

      if (CollectionUtils.isNullOrEmpty(items)) {
        continue;
      } else if (!groupName.equals(firstGroupName)) {
        filterItems.addAll(items);
      } else {
        filterItems.addAll(0, items);
      }

    }

    // If the title is not a key, get returns null and addFiltersToLayout returns without adding
    // anything.
    addFiltersToLayout(filtersByGroupName.get(firstGroupName));

    for (String groupName : filtersByGroupName.keySet()) {
      if (groupName.equals(firstGroupName)) {
        continue;
      }

      // The subheader is inflated without attaching and then added by hand, so it lands right
      // before its group's buttons.
      TextView subheader = (TextView) inflater.inflate(R.layout.item_filter_subcategory, expandableFlowLayout, false);
      subheader.setText(groupName);
      expandableFlowLayout.addView(subheader);
      // Only the first subheader not listed in the group's visible sub categories becomes the
      // collapse point. Once it is set, hasCollapsibleView stops any later subheader from
      // replacing it, so listed sub categories placed before it stay shown.
      if (!expandableFlowLayout.hasCollapsibleView() && !filterGroup.getVisibleSubCategories().contains(groupName)) {
        expandableFlowLayout.setFirstCollapsibleView(subheader);
      }
      addFiltersToLayout(filtersByGroupName.get(groupName));
    }

    buttonManager.init();

    refreshSubgroupTitle();

    addGroupContentDescription();
  }

  private void addFiltersToLayout(List<FilterItem> filters) {

    if (CollectionUtils.isNullOrEmpty(filters)) {
      return;
    }

    // Lists.transform is lazy, and addAll walks it once, so createFilterItemView runs exactly here
    // and adds each button to the layout a single time.
    this.checkableButtonList.addAll(Lists.transform(filters, getFilterToCheckableButtonTransformation()));

  }


  private Function<FilterItem, CheckableButton> getFilterToCheckableButtonTransformation() {
    return new Function<FilterItem, CheckableButton>() {

      @Override
      public CheckableButton apply(FilterItem input) {
        return createFilterItemView(input);
      }
    };
  }

  private void addGroupContentDescription() {
    // The plural form and count come from the number of buttons. The header text may already carry
    // the checked counter, since refreshSubgroupTitle runs first.
    String groupText =
        getResources().getQuantityString(R.plurals.accessibility_filter_group_title, checkableButtonList.size(),
            txtGroupName.getText().toString(), checkableButtonList.size());
    txtGroupName.setContentDescription(groupText);
  }

  private final class CheckableButtonManager {
    private OnClickListener onClickListener;

    public CheckableButtonManager() {
      this.onClickListener = fetchOnClickListener();
    }

    public void init() {
      for (CheckableButton checkableButton : checkableButtonList) {
        // Click listeners are cleared first, so switching back to MULTIPLE removes the exclusive
        // behaviour. The checked-change listeners set in createFilterItemView are separate and
        // stay in place.
        checkableButton.setOnClickListener(null);
        checkableButton.setTypeface(DisneyFonts.getAvenirHeavyTypeface(getContext()));
      }

      if (selectionMode == SelectionMode.SINGLE) {

        for (CheckableButton checkableButton : checkableButtonList) {
          if (checkableButton == null) {
            continue;
          }

          checkableButton.setOnClickListener(this.onClickListener);

        }
      }

    }

    public void clearSelection() {
      for (CheckableButton checkableButton : checkableButtonList) {
        checkableButton.setChecked(false);
      }
    }

    private OnClickListener fetchOnClickListener() {
      return new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Unchecks every button except the clicked one.
          CheckableButton clickedButton = (CheckableButton) v;
          for (CheckableButton button : checkableButtonList) {
            if (button != clickedButton) {
              button.setChecked(false);
            }
          }
        }
      };
    }
  }

  private CheckableButton createFilterItemView(final FilterItem filterItem) {

    // The button is inflated without attaching and added at the end of this method, so it follows
    // every view already in the layout.
    final CheckableButton button =
        (CheckableButton) inflater.inflate(R.layout.item_filter_button, expandableFlowLayout, false);
    button.setText(filterItem.getValue());
    // The initial state is applied before the checked-change listener is attached, so setting it
    // neither notifies the listener nor makes an announcement.
    button.setChecked(selectedFilters != null && selectedFilters.contains(filterItem));
    setFormattedContentDescription(button, filterItem);
    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The header is recounted on every change, including changes caused by single-selection or
        // clearSelection.
        refreshSubgroupTitle();
        if (listener != null) {
          listener.onItemChecked(filterItem, isChecked);
        }
        if (isChecked) {
          buttonView.announceForAccessibility(getResources().getString(R.string.accessibility_selected));
        } else {
          buttonView.announceForAccessibility(getResources().getString(R.string.accessibility_unselected));
        }
        setFormattedContentDescription((CheckableButton) buttonView, filterItem);
      }

    });

    expandableFlowLayout.addView(button);

    return button;
  }

  private void setFormattedContentDescription(CheckableButton button, FilterItem filterItem) {

    // The description is built from the item value, either the selected text or the other string,
    // and the item's position. For the third of five items the counter gets 3 and 5. An item not
    // found in filterItems gets 0.
    AccessibilityUtil.addButtonSuffix(
        button,
        new ContentDescriptionBuilder(getContext())
            .appendWithSeparator(filterItem.getValue())
            .appendWithSeparator(
                button.isChecked() ? getResources().getString(R.string.accessibility_selected) : getResources()
                    .getString(R.string.letter_split))
            .appendWithSeparator(
                getResources().getString(R.string.accessibility_filter_items_counter, filterItems.indexOf(filterItem) + 1, filterItems.size()))
            .toString());
  }

  private void refreshSubgroupTitle() {
    // For example, two checked buttons give the filter_group_counter text with the group title and
    // 2; none gives the bare title.
    int checkedButtons = 0;
    for (final CheckableButton checkableButton : checkableButtonList) {
      if (checkableButton.isChecked()) {
        checkedButtons++;
      }
    }

    if (checkedButtons > 0) {
      String groupName = this.filterGroup.getGroupTitle();
      String text = getContext().getString(R.string.filter_group_counter, groupName, checkedButtons);
      txtGroupName.setText(text);
    } else {
      txtGroupName.setText(filterGroup.getGroupTitle());
    }
  }

  public ViewState getState() {
    return state;
  }

  public void setState(ViewState state) {
    setState(state, false);
  }

  public void setState(ViewState state, boolean animate) {
    this.state = state;
    switch (this.state) {
      case COLLAPSED:
        txtToggleButton.setText(R.string.filter_more_options);
        txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plus_icon, 0, 0, 0);
        // The layout is toggled only when its state differs, so calling setState again with the
        // same state leaves it alone.
        if (expandableFlowLayout.isExpanded()) {
          expandableFlowLayout.toggleExpanded(animate);
        }
        break;
      case EXPANDED:
        txtToggleButton.setText(R.string.filter_less_options);
        txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus_icon, 0, 0, 0);
        if (!expandableFlowLayout.isExpanded()) {
          expandableFlowLayout.toggleExpanded(animate);
        }
        break;
      default:
        txtToggleButton.setVisibility(GONE);
    }
    // The listener is notified even when the state did not change.
    if (listener != null) {
      listener.onChangeState(state);
    }
    // After the delay, COLLAPSED gets the "more options" description; every other state,
    // NOT_EXPANDABLE included, gets "fewer options".
    txtToggleButton.postDelayed(new Runnable() {
      @Override
      public void run() {
        AccessibilityUtil.addButtonSuffix(
            txtToggleButton,
            new ContentDescriptionBuilder(getContext())
                .appendWithSeparator(
                    ViewState.COLLAPSED.equals(state) ? getResources().getString(
                        R.string.accessibility_filter_more_options) : getResources().getString(
                        R.string.accessibility_filter_fewer_options)).toString());
      }
    }, CONTENT_DESC_DELAY_FULL_MS);
  }

  public void showToggleButton(boolean show) {
    // The layout-change listener may hide the toggle again when the content is not expandable.
    txtToggleButton.setVisibility(show ? VISIBLE : GONE);
  }

  public void setSelectedFilters(Collection<FilterItem> filters) {
    // Affects only buttons created after this call; buttons that already exist keep their checked
    // state.
    this.selectedFilters = filters;
  }

  public void setSelectionMode(SelectionMode mode) {
    this.selectionMode = mode;
    // Re-running init applies the new mode to the existing buttons right away.
    this.buttonManager.init();
  }

  public void clearSelection() {
    this.buttonManager.clearSelection();
  }
}
