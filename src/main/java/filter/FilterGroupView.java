/*
 * Shows one filter group as a header, a flow of toggle buttons and a more/fewer toggle, in one of
 * two styles fixed at construction: checkable buttons or pill buttons. Callers set the group and
 * any preselected items, then pass items as a flat list or keyed by subcategory. Each such call
 * removes the old buttons, rebuilds filterItems in display order, creates one button per item, and
 * refreshes the title, click listeners and accessibility text. Button changes update the title,
 * the FilterListener and spoken announcements. setExpandState keeps the toggle label, the flow
 * layout's expansion and the listener in step.
 */
package filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di2.ColorIds;
import app.di2.DimenIds;
import app.di2.DrawableIds;
import app.di2.FontIds;
import app.di2.LayoutIds;
import app.di2.PluralIds;
import app.di2.StringIds;
import app.di2.ViewIds;
import app.glue.CollectionUtils;
import app.media.AccessibilityHelper;
import app.media.ViewUtils;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.DebouncedClickListener;
import com.evtetec.wdpro.support.views.ExpandableFlowLayout;
import com.evtetec.wdpro.support.widget.CheckableButton;
import com.evtetec.wdpro.support.widget.DrawerPillButton;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import fonts.FontHelper;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import ui.icon.IconDrawable;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class FilterGroupView extends LinearLayout {
    private TextView txtGroupName;
    /**
     * Only the manager matching usePillStyle is created, so the other stays null and every caller
     * branches on usePillStyle before using one.
     */
    private CheckableButtonManager buttonManager;
    private PillButtonManager pillButtonManager;

    /**
     * Null until setExpandState or setState runs; setToggleLabels refreshes the toggle only when
     * this is EXPANDED or COLLAPSED.
     */
    private ExpandState state;
    /**
     * Read by both managers' updateClickListeners; only SINGLE attaches the click listeners that
     * clear the other buttons.
     */
    private SelectionMode selectionMode;
    /**
     * Buttons in creation order; only one of these two lists is ever filled, the one matching
     * usePillStyle.
     */
    private final List<CheckableButton> checkableButtonList = Lists.newArrayList();
    private final List<DrawerPillButton> drawerPillButtonList = Lists.newArrayList();
    /**
     * Items in the order used for spoken positions: the describe methods report indexOf(item) + 1
     * out of size, so this list must be filled before buttons are created.
     */
    private final List<FilterItem> filterItems = Lists.newArrayList();
    private FilterListener listener;
    private LayoutInflater inflater;
    private TextView txtToggleButton;
    private ExpandableFlowLayout expandableFlowLayout;
    private FilterGroup filterGroup;
    /**
     * Read only when a button is created, so it must be set before setItems or setItemsByGroup to
     * preselect buttons; null means nothing is preselected.
     */
    private Collection<FilterItem> selectedFilters;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already
     * available here; setToggleLabels may replace these defaults.
     */
    private String collapseText = getContext().getString(StringIds.filter_collapse_text_default);
    private String collapseIcon = getContext().getString(StringIds.filter_collapse_icon_default);
    private String expandText = getContext().getString(StringIds.filter_expand_text_default);
    private String expandIcon = getContext().getString(StringIds.filter_expand_icon_default);
    /**
     * Fixed at construction; selects the button type, the manager, the title format and the toggle
     * styling.
     */
    private boolean usePillStyle;


    /**
     * Constructor.
     *
     * @param context      the context
     * @param usePillStyle if is in fast filter true
     */
    public FilterGroupView(Context context, boolean usePillStyle) {
        super(context);
        // Must be assigned before initViews, which decides from it which manager to create.
        this.usePillStyle = usePillStyle;
        initViews();
    }

    /**
     * Description for button checked using accessibility.
     *
     * @param button the button.
     * @param item   the item.
     */
    private void describeCheckableButton(final CheckableButton button, final FilterItem item) {
        // Appends the item value, then the selected text or a separator string, then the position
        // counter; for the third of five items the counter gets 3 and 5. It is called again after
        // each change so the text follows the checked state.
        AccessibilityHelper.setDescription(button, new ContentDescriptionBuilder(getContext()).append(item.getValue()).append(button.isChecked() ? getResources().getString(StringIds.accessibility_selected) : getResources().getString(StringIds.letter_split))
                .append(getResources().getString(StringIds.accessibility_filter_items_counter, filterItems.indexOf(item) + 1, filterItems.size())).toString());
    }

    /**
     * Same as describeCheckableButton but reads isSelected, because pill buttons carry their state
     * as selection.
     */
    private void describePillButton(final DrawerPillButton button, final FilterItem item) {
        AccessibilityHelper.setDescription(button, new ContentDescriptionBuilder(getContext()).append(item.getValue()).append(button.isSelected() ? getResources().getString(StringIds.accessibility_selected) : getResources().getString(StringIds.letter_split))
                .append(getResources().getString(StringIds.accessibility_filter_items_counter, filterItems.indexOf(item) + 1, filterItems.size())).toString());
    }

    /**
     * @param items content items
     */
    private void addButtonsForItems(final List<FilterItem> items) {
        // Null or empty input adds nothing, which lets setItemsByGroup pass a missing or empty map
        // entry.
        if (!CollectionUtils.isNullOrEmpty(items)) {
            if (usePillStyle) {
                // addAll copies the transformed view once, so each item gets exactly one button,
                // created, wired and added to the flow layout in list order.
                drawerPillButtonList.addAll(Lists.transform(items, this::createPillButton));
            } else {
                checkableButtonList.addAll(Lists.transform(items, this::createCheckableButton));
            }
        }
    }

    /**
     * Chooses the plural form from the active style's button count and passes the current header
     * text and that count; it reads txtGroupName, so it must run after the title is refreshed.
     */
    private void updateGroupContentDescription() {
        String groupContentDescription;
        if (usePillStyle) {
            groupContentDescription = getResources().getQuantityString(PluralIds.accessibility_filter_group_title, drawerPillButtonList.size(), txtGroupName.getText().toString(), drawerPillButtonList.size());
        } else {
            groupContentDescription = getResources().getQuantityString(PluralIds.accessibility_filter_group_title, checkableButtonList.size(), txtGroupName.getText().toString(), checkableButtonList.size());
        }
        txtGroupName.setContentDescription(groupContentDescription);
    }

    /**
     * @param item content item
     * @return the newly created button
     */
    private CheckableButton createCheckableButton(final FilterItem item) {
        // Inflated with attachToRoot false so the flow layout's layout params apply, while the
        // button is added explicitly below once it is configured.
        final CheckableButton button = (CheckableButton) inflater.inflate(LayoutIds.item_filter_button, expandableFlowLayout, false);
        button.setText(item.getValue());
        // The initial check is set before the change listener is attached below, so it does not
        // reach onCheckableButtonChanged or the FilterListener.
        button.setChecked(selectedFilters != null && selectedFilters.contains(item));
        describeCheckableButton(button, item);
        button.setOnCheckedChangeListener((v, isChecked) -> onCheckableButtonChanged(item, v, isChecked));
        expandableFlowLayout.addView(button);
        return button;
    }

    private DrawerPillButton createPillButton(final FilterItem item) {
        final DrawerPillButton button = (DrawerPillButton) inflater.inflate(LayoutIds.item_fast_filter_button, expandableFlowLayout, false);
        button.setCheckedModeEnabled(true);
        button.setText(item.getValue());
        // The initial selection is set before the change listener is attached, so it is not
        // reported to the FilterListener.
        button.setSelected(selectedFilters != null && selectedFilters.contains(item));

        describePillButton(button, item);
        button.setOnCheckedChangeListener((button1, isChecked) -> onPillButtonChanged(item, button1, isChecked));
        expandableFlowLayout.addView(button);
        return button;
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        // Inflates the group layout into this view; the findViewById lookups below depend on it.
        inflater.inflate(LayoutIds.item_filter_radio, this, true);
        if (usePillStyle) {
            pillButtonManager = new PillButtonManager();
        } else {
            buttonManager = new CheckableButtonManager();
        }
        // Default mode; with MULTIPLE no click listeners are attached, so buttons toggle
        // independently.
        selectionMode = SelectionMode.MULTIPLE;

        txtGroupName = findViewById(ViewIds.group_header);
        txtToggleButton = findViewById(ViewIds.more_options_tv);
        expandableFlowLayout = findViewById(ViewIds.options_layout);

        txtToggleButton.setOnClickListener(this::onToggleClicked);
        // Re-checked after every layout pass of the flow layout, so the toggle is hidden once the
        // laid-out buttons do not make it expandable.
        expandableFlowLayout.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    onItemsLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                });
    }

    /**
     * Refreshes the title, notifies the listener, announces the new state and rebuilds the
     * button's description; the usePillStyle branch picks the title format of the active style.
     */
    private void onCheckableButtonChanged(final FilterItem item, final CompoundButton button, final boolean isChecked) {
        if (usePillStyle) {
            updateNoCounterTitle();
        } else {
            updateCheckableGroupTitle();
        }


        if (listener != null) {
            listener.onFilterChecked(item, isChecked);
        }
        button.announceForAccessibility(
                isChecked ? getResources().getString(StringIds.accessibility_selected) : getResources().getString(StringIds.accessibility_unselected));
        describeCheckableButton((CheckableButton) button, item);
    }

    /**
     * Pill counterpart of onCheckableButtonChanged; the description is rebuilt afterwards so it
     * reports the new selected state.
     */
    private void onPillButtonChanged(final FilterItem item, final View button, boolean isChecked) {
        if (usePillStyle) {
            updateNoCounterTitle();
        } else {
            updateCheckableGroupTitle();
        }
        if (listener != null) {
            listener.onFilterChecked(item, isChecked);
        }
        button.announceForAccessibility(
                isChecked ? getResources().getString(StringIds.accessibility_selected) : getResources().getString(StringIds.accessibility_unselected));
        describePillButton((DrawerPillButton) button, item);

    }

    /**
     * Decides by the flow layout's actual expansion rather than the stored state, and animates the
     * change.
     */
    private void onToggleClicked(final View view) {
        if (expandableFlowLayout.isExpanded()) {
            setExpandState(ExpandState.COLLAPSED, true);
        } else {
            setExpandState(ExpandState.EXPANDED, true);
        }
    }

    private void hideToggleButton() {
        txtToggleButton.setVisibility(GONE);
    }

    private void onItemsLayoutChanged(final View view, final int left, final int top, final int right, final int bottom,
                                      final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        if (!expandableFlowLayout.isExpandable()) {
            // Posted so the visibility change runs after the current layout callback rather than
            // inside it; this path only hides the toggle, and setToggleVisible shows it again.
            txtToggleButton.post(this::hideToggleButton);
        }
    }

    /**
     * COLLAPSED gets the more-options text; EXPANDED and NOT_EXPANDABLE get the fewer-options
     * text.
     */
    private void updateToggleDescription(final ExpandState expandState) {
        String contentDescription = new ContentDescriptionBuilder(getContext())
                .append(ExpandState.COLLAPSED.equals(expandState) ?
                        getResources().getString(StringIds.accessibility_filter_more_options) :
                        getResources().getString(StringIds.accessibility_filter_fewer_options)).toString();
        AccessibilityHelper.setDescription(txtToggleButton, contentDescription);
    }


    /**
     * Shows the group name, with the number of checked buttons when any are checked.
     */
    private void updateCheckableGroupTitle() {
        // With two of five buttons checked, the header is filter_group_counter formatted with the
        // group title and 2; with none checked it is the bare title. filterGroup must already be
        // set.
        int countSelected = 0;
        for (final CheckableButton button : checkableButtonList) {
            if (button.isChecked()) {
                countSelected++;
            }
        }

        if (countSelected > 0) {
            txtGroupName.setText(getContext().getString(StringIds.filter_group_counter, filterGroup.getGroupTitle(), countSelected));
        } else {
            txtGroupName.setText(filterGroup.getGroupTitle());
        }

    }

    /**
     * Pill style always shows the title in the no-counter format, whatever is selected.
     */
    private void updateNoCounterTitle() {
        String title = getContext().getString(StringIds.filter_group_no_counter, filterGroup.getGroupTitle());
        txtGroupName.setText(title);
    }


    /**
     * Sets the expand state of the filter group.
     *
     * @param state   the new expand state
     * @param animate whether or not the expand change should be animated
     */
    public void setExpandState(final ExpandState state, boolean animate) {
        // Stored before the switch so getState reflects the request even for NOT_EXPANDABLE.
        this.state = state;
        switch (state) {
            case EXPANDED:
                // Pill style uses the configurable text and a font icon built from the hex string;
                // the other style uses fixed string and drawable resources.
                if (usePillStyle) {
                    txtToggleButton.setText(collapseText);
                    Drawable icon = new IconDrawable(getContext(), FontIds.peptasia, ViewUtils.hexToString(collapseIcon),
                            18, ColorIds.show_more_filter);
                    txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(icon,
                            null, null, null);
                    float fontSize = getResources().getDimension(DimenIds.font_size_12);
                    txtToggleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                } else {
                    txtToggleButton.setText(StringIds.filter_less_options);
                    txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.minus_icon, 0, 0, 0);
                }
                // toggleExpanded flips the layout, so it is called only when the current expansion
                // differs from the requested one; calling it unconditionally would collapse an
                // already expanded group.
                if (!expandableFlowLayout.isExpanded()) {
                    expandableFlowLayout.toggleExpanded(animate);
                }
                break;
            case COLLAPSED:
                if (usePillStyle) {
                    txtToggleButton.setText(expandText);
                    Drawable icon = new IconDrawable(getContext(), FontIds.peptasia, ViewUtils.hexToString(expandIcon),
                            18, ColorIds.show_more_filter);
                    txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(icon,
                            null, null, null);
                    float fontSize = getResources().getDimension(DimenIds.font_size_12);
                    txtToggleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                } else {
                    txtToggleButton.setText(R.string.filter_more_options);
                    txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plus_icon, 0, 0, 0);
                }
                if (expandableFlowLayout.isExpanded()) {
                    expandableFlowLayout.toggleExpanded(animate);
                }
                break;
            // NOT_EXPANDABLE and any other value show every button and hide the toggle.
            case NOT_EXPANDABLE:
            default:
                if (!expandableFlowLayout.isExpanded()) {
                    expandableFlowLayout.toggleExpanded(animate);
                }
                txtToggleButton.setVisibility(GONE);
                break;
        }

        // Notified on every call, even when the state did not change.
        if (listener != null) {
            listener.onStateChanged(state);
        }
        // Runs after 1000 ms; the lambda captures the state parameter, so it describes this call's
        // state even if another call changes the field meanwhile.
        txtToggleButton.postDelayed(() -> updateToggleDescription(state), 1000L);
    }

    public void setToggleVisible(final boolean visible) {
        // Changes visibility only; the text and icon stay as the last setExpandState or
        // setToggleLabels left them.
        txtToggleButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @return the filter group
     */
    public FilterGroup getFilterGroup() {
        // Null until setFilterGroup runs.
        return filterGroup;
    }

    /**
     * @return the state
     */
    public ExpandState getState() {
        return state;
    }

    /**
     * Delegates to the active style's manager, which unchecks or unselects every button.
     */
    public void clearSelection() {
        if (usePillStyle) {
            pillButtonManager.clearSelection();
        } else {
            buttonManager.clearChecked();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * @param filterGroup Sets the filter group for the view
     */
    public void setFilterGroup(final FilterGroup filterGroup) {
        // Throws NullPointerException with this message on null; setItems and setItemsByGroup read
        // the group title, so this must run before them.
        Preconditions.checkNotNull(filterGroup, "Filter Group should not be null.");
        this.filterGroup = filterGroup;
    }

    /**
     * @param items  a list of items missing subcategories
     */
    public void setItems(final List<FilterItem> items) {
        // filterItems is filled before any button is created so each description's position
        // counter is right from the start.
        filterItems.clear();
        filterItems.addAll(items);
        if (usePillStyle) {
            // Removes only the buttons this view created, leaving other children of the flow
            // layout in place.
            for (final DrawerPillButton oldButton : drawerPillButtonList) {
                expandableFlowLayout.removeView(oldButton);
            }
            drawerPillButtonList.clear();
            for (final FilterItem item : items) {
                final DrawerPillButton button = createPillButton(item);
                drawerPillButtonList.add(button);
            }
        } else {
            for (final CheckableButton oldButton : checkableButtonList) {
                expandableFlowLayout.removeView(oldButton);
            }
            checkableButtonList.clear();
            for (final FilterItem item : items) {
                final CheckableButton button = createCheckableButton(item);
                checkableButtonList.add(button);
            }
        }

        // New buttons have no click listener, so updateClickListeners must run after they exist;
        // the title and group description follow so they count the new buttons.
        if (usePillStyle) {
            pillButtonManager.updateClickListeners();
            updateNoCounterTitle();
        } else {
            buttonManager.updateClickListeners();
            updateCheckableGroupTitle();
        }
        updateGroupContentDescription();
    }

    /**
     * @param items map of subcategory titles to items
     */
    public void setItemsByGroup(final Map<String, List<FilterItem>> items) {
        // Removes the previous buttons of the active style before any new ones are created.
        if (usePillStyle) {
            for (final DrawerPillButton oldButton : drawerPillButtonList) {
                expandableFlowLayout.removeView(oldButton);
            }
            drawerPillButtonList.clear();
        } else {
            for (final CheckableButton oldButton : checkableButtonList) {
                expandableFlowLayout.removeView(oldButton);
            }
            checkableButtonList.clear();
        }
        filterItems.clear();
        // The entry keyed by the group's own title is listed first and gets no subcategory header.
        final String groupName = filterGroup.getGroupTitle();
        // The group-title entry goes to the front via addAll(0, ...) wherever it appears in the
        // map, and other non-empty entries follow in map iteration order. For group Type and map
        // {Size: [S], Type: [A, B]}, filterItems becomes [A, B, S].
        for (final Entry<String, List<FilterItem>> entry : items.entrySet()) {
            final List<FilterItem> value = entry.getValue();
            if (CollectionUtils.isNullOrEmpty(value)) {
                continue;
            }
            if (!entry.getKey().equals(groupName)) {
                filterItems.addAll(value);
            } else {
                filterItems.addAll(0, value);
            }
        }
        // The group's own buttons are added to the flow layout first; a missing or empty entry
        // adds nothing.
        addButtonsForItems(items.get(groupName));

        // Each other key adds a header view and then its buttons, in map order; unlike the first
        // loop, an empty entry still gets a header.
        for (final Entry<String, List<FilterItem>> entry : items.entrySet()) {
            final String key = entry.getKey();
            if (key.equals(groupName)) {
                continue;
            }
            // Inflated without attaching so it can be added in position, after the buttons already
            // placed.
            TextView categoryButton = (TextView) inflater.inflate(LayoutIds.item_filter_subcategory, expandableFlowLayout, false);

            categoryButton.setText(key);
            expandableFlowLayout.addView(categoryButton);
            if (!expandableFlowLayout.hasCollapsibleView()) {
                // Once we have a collapsible view, no more of them can be set.
                // Subcategories that are part of the group's defined categories
                // are never made the first collapsible view.
                if (!filterGroup.getVisibleSubCategories().contains(key)) {
                    expandableFlowLayout.setFirstCollapsibleView(categoryButton);
                }
            }
            addButtonsForItems(entry.getValue());
        }
        // As in setItems: click listeners, then title, then group description, in that order.
        if (usePillStyle) {
            pillButtonManager.updateClickListeners();
            updateNoCounterTitle();
        } else {
            buttonManager.updateClickListeners();
            updateCheckableGroupTitle();
        }
        updateGroupContentDescription();
    }

    /**
     * @param listener on filter listener
     */
    public void setListener(final FilterListener listener) {
        this.listener = listener;
    }

    /**
     * @param notCollapsibleLines Sets the number of lines to show when group is collapsed
     */
    public void setNotCollapsibleLines(final Integer notCollapsibleLines) {
        expandableFlowLayout.setNotCollapsibleLines(notCollapsibleLines);
    }

    /**
     * @param selectedFilters Sets the selected filters, for keeping them state selected.
     */
    public void setSelectedFilters(final Collection<FilterItem> selectedFilters) {
        // Stores the reference as given; only buttons created afterwards read it.
        this.selectedFilters = selectedFilters;
    }

    /**
     * Sets the filter selection mode.
     *
     * @param selectionMode the new selection mode
     */
    public void setSelectionMode(final SelectionMode selectionMode) {
        // Rewires the existing buttons at once, so the mode can change after items are set.
        this.selectionMode = selectionMode;
        if (usePillStyle) {
            pillButtonManager.updateClickListeners();
        } else {
            buttonManager.updateClickListeners();
        }
    }

    /**
     * Sets the expand state of the filter group.
     *
     * @param state the new expand state
     */
    public void setState(final ExpandState state) {
        // Same as setExpandState, without animation.
        setExpandState(state, false);
    }

    /**
     * Sets the label and icon to be used for this filter group's toggle button
     * depending on the expand state of the group. In the case of NOT_EXPANDABLE,
     * these values have no impact.
     *
     * @param collapseText label for the collapse action
     * @param collapseIcon icon, as a hex value, for the collapse action
     * @param expandText   label for the expand action
     * @param expandIcon   icon, as a hex value, for the expand action
     */
    public void setToggleLabels(final String collapseText,
                                final String collapseIcon,
                                final String expandText,
                                final String expandIcon) {
        // Null arguments keep the current value, so callers can override only some labels.
        if (collapseText != null) {
            this.collapseText = collapseText;
        }
        if (expandText != null) {
            this.expandText = expandText;
        }
        if (collapseIcon != null) {
            this.collapseIcon = collapseIcon;
        }
        if (expandIcon != null) {
            this.expandIcon = expandIcon;
        }
        int fontId = FontIds.peptasia;

        int iconColor = ColorIds.show_more_filter;
        // Applies at once only for EXPANDED or COLLAPSED; otherwise the stored values take effect
        // on the next setExpandState. Unlike setExpandState, this does not check usePillStyle or
        // set the text size, and always uses the font icon.
        if (state == ExpandState.EXPANDED) {
            txtToggleButton.setText(this.collapseText);
            Drawable icon = new IconDrawable(getContext(), fontId, ViewUtils.hexToString(this.collapseIcon),
                    18, iconColor);
            txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(icon,
                    null, null, null);

        } else if (state == ExpandState.COLLAPSED) {
            txtToggleButton.setText(this.expandText);
            Drawable icon = new IconDrawable(getContext(), fontId, ViewUtils.hexToString(this.expandIcon),
                    18, iconColor);
            txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(icon,
                    null, null, null);
        }
    }

    /**
     * Defines the filter group expand state options.
     */
    public enum ExpandState {

        /**
         * Not expandable
         */
        NOT_EXPANDABLE,

        /**
         * Expanded
         */
        EXPANDED,

        /**
         * Collapsed
         */
        COLLAPSED
    }

    /**
     * Defines the filter group selection mode options.
     */
    public enum SelectionMode {

        /**
         * Single select
         */
        SINGLE,

        /**
         * Multi select
         */
        MULTIPLE
    }

    /**
     * A listener interface for callbacks on Filter Events.
     */
    public interface FilterListener {

        /**
         * Triggered when a Filter is checked.
         *
         * @param item    the Filter checked field
         * @param checked whether the Filter is checked on or off
         */
        void onFilterChecked(FilterItem item, boolean checked);

        /**
         * Called when the expand state of the group is set.
         *
         * @param state the current expand / collapse state
         */
        void onStateChanged(ExpandState state);
    }

    /**
     * Enforces single selection among pill buttons through one click listener that is attached
     * only in SINGLE mode.
     */
    private final class PillButtonManager {
        private final DebouncedClickListener onClickListener;

        {
            // Created once per manager and shared by every pill button.
            onClickListener = createOnClickListener();
        }

        private DebouncedClickListener createOnClickListener() {
            return new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    DrawerPillButton button = (DrawerPillButton) view;
                    // Unselects every other pill; the clicked button's own state is left to the
                    // button.
                    for (DrawerPillButton otherButton : drawerPillButtonList) {
                        if (otherButton != button) {
                            otherButton.setSelected(false);
                        }
                    }

                }
            };
        }

        public void clearSelection() {
            for (DrawerPillButton checkableButton : drawerPillButtonList) {
                checkableButton.setSelected(false);
            }
        }

        /**
         * Detaches first so a switch to MULTIPLE leaves no listener, then attaches the shared
         * listener only in SINGLE mode.
         */
        public void updateClickListeners() {
            for (DrawerPillButton checkableButton : drawerPillButtonList) {
                checkableButton.setOnClickListener(null);
            }
            if (selectionMode == SelectionMode.SINGLE) {
                for (DrawerPillButton checkableButton : drawerPillButtonList) {
                    if (checkableButton != null) {
                        checkableButton.setOnClickListener(onClickListener);
                    }
                }
            }
        }
    }

    /**
     * Checkable-button counterpart of PillButtonManager, using setChecked instead of setSelected.
     */
    private final class CheckableButtonManager {
        private final OnClickListener onClickListener;

        {
            onClickListener = createOnClickListener();
        }

        private OnClickListener createOnClickListener() {
            return this::onButtonClicked;
        }

        private void onButtonClicked(final View view) {
            final CheckableButton button = (CheckableButton) view;
            // Unchecks every other button; the clicked one keeps whatever state its own click gave
            // it.
            for (final CheckableButton checkableButton : checkableButtonList) {
                if (checkableButton != button) {
                    checkableButton.setChecked(false);
                }
            }
        }

        public void clearChecked() {
            for (final CheckableButton checkableButton : checkableButtonList) {
                checkableButton.setChecked(false);
            }
        }

        /**
         * Also reapplies the FontHelper typeface to every button on each run, whatever the mode.
         */
        public void updateClickListeners() {
            for (final CheckableButton checkableButton : checkableButtonList) {
                checkableButton.setOnClickListener(null);
                checkableButton.setTypeface(FontHelper.getTypeface(getContext()));
            }
            if (selectionMode == SelectionMode.SINGLE) {
                for (final CheckableButton checkableButton : checkableButtonList) {
                    if (checkableButton != null) {
                        checkableButton.setOnClickListener(onClickListener);
                    }
                }
            }
        }
    }
}
