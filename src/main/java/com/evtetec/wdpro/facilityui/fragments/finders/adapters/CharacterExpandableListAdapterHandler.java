/*
 * Supplies the character rows of an expandable finder list: each group is a character, and its
 * children are that character's finder entries, looked up by character id in a multimap.
 * setContents must run before any binding or count that reads the map, because it installs the
 * groups and entries, clears the per-position expand cache and collapses single-entry groups. Only
 * characters with more than one entry can expand. For them the group row shows a diamond and the
 * children list each location, while a single-entry character shows its one location on the group
 * row.
 */
package com.evtetec.wdpro.facilityui.fragments.finders.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.fragments.finders.ExpandableListAdapterHandler;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderSubListViewHolder;
import com.evtetec.wdpro.facilityui.fragments.finders.OnExpandListener;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Character implementation of the {@link ExpandableListAdapterHandler}.
 */
public class CharacterExpandableListAdapterHandler
    implements ExpandableListAdapterHandler<com.evtetec.wdpro.facility.model.Character, FinderItem> {

  private List<com.evtetec.wdpro.facility.model.Character> characterKeys;
  /**
   * Last known expanded state per group position, used by onExpand to tell a real change from a
   * rebind. It is cleared whenever contents are replaced, because positions then refer to other
   * characters.
   */
  private SparseArray<Boolean> expandCache;
  private ArrayListMultimap<String, FinderItem> characters;
  private RecyclerViewExpandableItemManager expandableItemManager;
  private OnExpandListener onExpandListener;
  private FacilityType characterFacilityType;
  private List<ParkHourEntry> themeParks;
  private FacilityLocationRule facilityLocationRule;

  public CharacterExpandableListAdapterHandler(OnExpandListener listener, FacilityType characterFacilityType,
      List<ParkHourEntry> brivaNiaEntry, FacilityLocationRule facilityLocationRule,
      RecyclerViewExpandableItemManager expandableItemManager) {
    this.onExpandListener = listener;
    this.expandCache = new SparseArray<>();

    this.characterFacilityType = characterFacilityType;
    this.themeParks = brivaNiaEntry;
    this.facilityLocationRule = facilityLocationRule;
    this.expandableItemManager = expandableItemManager;
  }

  @Override
  public void setContents(List<com.evtetec.wdpro.facility.model.Character> groupKeys,
      ArrayListMultimap<String, FinderItem> childItems) {
    this.characters = childItems;
    this.characterKeys = groupKeys;
    expandCache.clear();

    // Runs after the new keys and map are stored, since the collapse check reads both.
    collapseGroupsIfNeeded();
  }

  @Override
  public void onExpand(FinderSubListViewHolder holder, boolean shouldExpand, int groupPosition) {

    com.evtetec.wdpro.facility.model.Character item = characterKeys.get(groupPosition);

    // Single-entry characters never expand, so their rows skip the cache and listener updates.
    if (!isSeenInMoreThanOneParks(item)) {
      return;
    }

    // The cached state, collapsed by default, is compared with the requested one. A match means a
    // rebind, so the row changes without animation. A difference animates the row and gives the
    // accessibility listener the cached state from before this change.
    boolean isCacheExpanded = expandCache.get(groupPosition, false);

    //Notify holder if group cell should show expanded state
    if ((isCacheExpanded && shouldExpand) || (!isCacheExpanded && !shouldExpand)) {
      holder.handleOnExpandedChanged(shouldExpand, false);
    } else {
      holder.handleOnExpandedChanged(shouldExpand, true);
      onExpandListener.onGroupExpandedWithAccessibility(holder.itemView, isCacheExpanded, groupPosition, item
          .getCharacterId());
    }

    // The cache is written before the listeners run. The description is then rebuilt with the new
    // state, replacing the collapsed wording set during binding.
    expandCache.put(groupPosition, shouldExpand);

    notifyOnGroupExpanded(shouldExpand, groupPosition, new CharacterFinderItem(item, null, null, characterFacilityType));
    setCharacterContentDescription(item, holder, groupPosition, shouldExpand);

  }

  @Override
  public void onBindGroupViewHolder(final FinderSubListViewHolder holder, int groupPosition, int modifier) {
    final com.evtetec.wdpro.facility.model.Character item = characterKeys.get(groupPosition);

    // The facility type icon text shows first, and the image view appears only once Picasso
    // reports a successful load. An empty thumbnail URL is passed to Picasso as null.
    holder.defaultImage.setVisibility(View.VISIBLE);
    holder.image.setVisibility(View.GONE);

    holder.defaultImage.setText(characterFacilityType.getFinderIcon());
    String url = !Strings.isNullOrEmpty(item.getThumbnailUrl()) ? item.getThumbnailUrl() : null;

    Picasso.get()
        .load(url)
        .into(holder.image, new Callback() {
          @Override
          public void onSuccess() {
            holder.defaultImage.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
          }

          @Override
          public void onError(Exception e) {
            // On failure the icon text stays visible.
            DLog.e(e, "Error loading image.");
          }
        });

    FinderAdapterUtils.setTextOrHide(holder.title, item.getName());

    holder.waitTime.setVisibility(View.GONE);

    // If seen in more than one location then show the diamond icon
    if (!isSeenInMoreThanOneParks(item)) {

      holder.diamond.clearAnimation();
      holder.diamond.setVisibility(View.GONE);

      // The row takes the single entry as its finderItem and shows that entry's location text.
      List<FinderItem> listTemp = characters.get(item.getCharacterId());
      if (listTemp != null && !listTemp.isEmpty()) {
        // If seen in only one park just set the location of the only item.
        holder.finderItem = listTemp.get(0);
        String currentCharacterLocation = facilityLocationRule.getCharacterLocationString((CharacterFinderItem)
            holder.finderItem);
        holder.location.setVisibility(View.VISIBLE);
        holder.location.setText(currentCharacterLocation);
      }

    } else {
      holder.location.setVisibility(View.GONE);
      holder.diamond.setVisibility(View.VISIBLE);
      holder.waitTime.setVisibility(View.GONE);
      // Multi-entry rows carry no finderItem, since their child rows give the locations.
      holder.finderItem = null;
    }

    // Runs last because the single-entry description reads the holder.location text set above.
    setCharacterContentDescription(item, holder, groupPosition);
  }

  /**
   * Collapses each group whose character has at most one entry, so such rows stay collapsed when
   * the contents change.
   */
  private void collapseGroupsIfNeeded() {
    for (int i = 0; i < characterKeys.size(); i++) {
      int group = RecyclerViewExpandableItemManager.getPackedPositionGroup(i);

      com.evtetec.wdpro.facility.model.Character item = characterKeys.get(i);

      if (!isSeenInMoreThanOneParks(item)) {
        expandableItemManager.collapseGroup(group);
      }

    }
  }

  private void setCharacterContentDescription(com.evtetec.wdpro.facility.model.Character item, FinderSubListViewHolder holder, int groupPosition) {
    setCharacterContentDescription(item, holder, groupPosition, false);
  }

  /**
   * Builds the group announcement: the name, then either the expanded or collapsed state or the
   * single location text, then the one-based position and group count, and a button suffix. For
   * example, group 2 of 7 groups reads as position 3 of 7.
   */
  private void setCharacterContentDescription(com.evtetec.wdpro.facility.model.Character item, FinderSubListViewHolder holder, int groupPosition, boolean expanded) {
    Context context = holder.itemView.getContext();
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context)
        .appendWithSeparator(item.getName());
    if (isSeenInMoreThanOneParks(item)) {
      builder.appendWithSeparator(expanded ? R.string.character_list_item_expanded : R.string.character_list_item_collapsed)
          .appendWithSeparator(context.getString(R.string.finder_list_adapter_position_in_list, groupPosition + 1, characterKeys.size()));
    } else {
      builder.appendWithSeparator(holder.location.getText().toString())
          .appendWithSeparator(context.getString(R.string.finder_list_adapter_position_in_list, groupPosition + 1, characterKeys.size()));
    }

    builder.appendWithSeparator(R.string.accessibility_button_suffix);

    holder.itemView.setContentDescription(builder.toString());
  }

  /**
   * Announces a child as the character name, a location label, the one-based child position among
   * that character's entries, its spot and a button suffix.
   */
  private void setCharacterLocationContentDescription(RecyclerView.ViewHolder holder, com.evtetec.wdpro.facility.model.Character item, int childPosition) {
    Context context = holder.itemView.getContext();

    List<FinderItem> allCharactersItem = this.characters.get(item.getCharacterId());
    CharacterFinderItem characterItem = ((CharacterFinderItem)allCharactersItem.get(childPosition));

    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context)
        .appendWithSeparator(item.getName())
        .appendWithSeparator(R.string.accessibility_location)
        .append(context.getString(R.string.finder_list_adapter_position_in_list, childPosition + 1, allCharactersItem.size()))
        .appendWithSeparator(characterItem.getCharacterSpot())
        .appendWithSeparator(R.string.accessibility_button_suffix);

    holder.itemView.setContentDescription(builder.toString());
  }

  @Override
  public void onBindChildViewHolder(FinderListViewHolder holder, int groupPosition, int childPosition, int modifier) {
    com.evtetec.wdpro.facility.model.Character item = characterKeys.get(groupPosition);
    CharacterFinderItem finderItem = ((CharacterFinderItem)characters.get(item.getCharacterId()).get(childPosition));

    String currentCharacterLocation = facilityLocationRule.getCharacterLocationString(finderItem);

    holder.image.setVisibility(View.GONE);
    holder.defaultImage.setVisibility(View.VISIBLE);
    holder.defaultImage.setText(characterFacilityType.getFinderIcon());

    holder.location.setText(currentCharacterLocation);
    holder.location.setVisibility(View.VISIBLE);

    holder.title.setVisibility(View.GONE);
    holder.waitTime.setVisibility(View.GONE);

    // The first park whose facility id matches the entry's ancestor theme park id replaces the
    // icon. With no match, the facility type icon set above stays.
    for (ParkHourEntry parkEntry : themeParks) {
      if (TextUtils.equals(parkEntry.getFacilityId(), finderItem.getAncestorThemeParkId())) {
        holder.defaultImage.setText(parkEntry.getIconResourceId());
        break;
      }
    }

    holder.finderItem = finderItem;

    setCharacterLocationContentDescription(holder, item, childPosition);
  }

  @Override
  public boolean onCheckCanExpandOrCollapseGroup(FinderSubListViewHolder holder, int groupPosition, boolean expand) {
    // Only groups whose character has more than one entry may expand or collapse.
    return isSeenInMoreThanOneParks(characterKeys.get(groupPosition));
  }

  @Override
  public int getChildCount(int groupPosition) {

    // Before setContents both fields are null, so the list reports no children rather than
    // failing.
    if (characterKeys == null || characters == null) {
      return 0;
    }

    com.evtetec.wdpro.facility.model.Character item = characterKeys.get(groupPosition);
    return characters.get(item.getCharacterId()) != null ? characters.get(item.getCharacterId()).size() : 0;
  }

  @Override
  public int getGroupCount() {
    return characterKeys == null ? 0 : characterKeys.size();
  }

  private boolean isSeenInMoreThanOneParks(com.evtetec.wdpro.facility.model.Character item) {
    // Counts entries for the id, not distinct parks, and needs setContents to have stored the map
    // first.
    return item != null && characters.get(item.getCharacterId()).size() > 1;
  }

  private void notifyOnGroupExpanded(boolean isExpand, int groupPosition, FinderItem item) {
    // A null listener is skipped for this notification.
    if (onExpandListener != null) {
      onExpandListener.onGroupExpanded(isExpand, groupPosition, item);
    }
  }
}
