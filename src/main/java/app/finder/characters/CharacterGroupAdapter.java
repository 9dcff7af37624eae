/*
 * Supplies the data and row binding for an expandable list of characters. Each group is a
 * Character, and its children are the FacilityItems stored under that character's id. setGroups
 * must run before any binding: it installs the ordered group list and the multimap, clears the
 * cached expand states, and collapses every group with fewer than two items. Only groups with two
 * or more items can expand; single-item groups show their one location inline instead of a
 * diamond. setGroupExpanded compares each new expand state with a per-position cache to choose
 * between a plain and an animated diamond update and to notify the listener.
 */
package app.finder.characters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.dashboard.res.StringResources;
import app.facet.status.FacilityLocationRule;
import app.facility.list.CharacterFacility;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityType;
import app.facility.list.TodaysInfoStyle;
import app.facility.ui.FacilityViewHolder;
import app.facility.ui.FinderUtils;
import app.finder.ui.DiamondViewHolder;
import app.finder.ui.ExpandableGroupAdapter;
import app.finder.ui.ItemActionListener;
import app.media.IconTextKt;

import com.evtetec.wdpro.facility.model.Character;
import com.google.common.base.Strings;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.google.common.collect.ArrayListMultimap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CharacterGroupAdapter implements ExpandableGroupAdapter<Character, FacilityItem> {
    private final FacilityType characterFacilityType;
    /**
     * Items per character id; Guava's ArrayListMultimap.get returns an empty list, never null, for
     * an unknown id.
     */
    private ArrayListMultimap<String, FacilityItem> characters;
    /**
     * Groups in display order; a group's position in this list is its group position everywhere
     * else in the class.
     */
    private List<Character> characterKeys;
    /**
     * Last expanded state seen for each group position; a missing entry counts as collapsed.
     */
    private final SparseArray<Boolean> expandCache;
    private final RecyclerViewExpandableItemManager expandableItemManager;
    private final FacilityLocationRule facilityLocationRule;
    private final ItemActionListener onExpandListener;
    /**
     * Style entries searched in bindChildView for a child's theme park icon.
     */
    private final List<TodaysInfoStyle> themeParks;

    public CharacterGroupAdapter(ItemActionListener onExpandListener, FacilityType facilityType, List<TodaysInfoStyle> list,
                                 FacilityLocationRule facilityLocationRule, RecyclerViewExpandableItemManager expandableItemManager) {
        this.onExpandListener = onExpandListener;
        this.expandCache = new SparseArray<>();
        this.characterFacilityType = facilityType;
        this.themeParks = list;
        this.facilityLocationRule = facilityLocationRule;
        this.expandableItemManager = expandableItemManager;
    }

    private void refreshExpandState() {
        for (int i = 0; i < this.characterKeys.size(); i++) {
            // The low 32 bits of a group's packed position are the group position that collapseGroup takes.
            int packedPosition = (int) RecyclerViewExpandableItemManager.getPackedPositionForGroup(i);
            // Groups with zero or one item are forced closed; groups with more keep whatever state
            // the manager already had.
            if (!hasMultipleItems(this.characterKeys.get(i))) {
                this.expandableItemManager.collapseGroup(packedPosition);
            }
        }
    }

    private boolean hasMultipleItems(Character character) {
        // A null character counts as not expandable; three items under its id give true, one gives
        // false.
        return character != null && this.characters.get(character.getCharacterId()).size() > 1;
    }

    private void notifyExpandListener(boolean isExpanding, int groupPosition, FacilityItem character) {
        ItemActionListener itemActionListener = this.onExpandListener;
        // With no listener set, the callback is simply skipped.
        if (itemActionListener != null) {
            itemActionListener.onItemAction(isExpanding, groupPosition, character);
        }
    }

    private void bindGroupDescription(Character character, DiamondViewHolder diamondViewHolder, int i) {
        bindGroupDescriptionWithState(character, diamondViewHolder, i, false);
    }

    private void bindGroupDescriptionWithState(Character character, DiamondViewHolder diamondViewHolder, int i, boolean z) {
        Context context = diamondViewHolder.itemView.getContext();
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context).appendText(character.getName());
        // Expandable groups announce expanded or collapsed; other groups read back the location
        // view's current text instead.
        if (hasMultipleItems(character)) {
            contentDescriptionBuilder.appendResource(z ? StringResources.character_list_item_expanded : StringResources.character_list_item_collapsed);
        } else {
            contentDescriptionBuilder.appendText(diamondViewHolder.location.getText().toString());
        }
        // Position is 1-based, so group 0 of 5 reads as position 1 of 5; the button suffix is
        // appended last.
        contentDescriptionBuilder.appendText(context.getString(StringResources.finder_list_adapter_position_in_list, Integer.valueOf(i + 1), Integer.valueOf(this.characterKeys.size()))).appendResource(StringResources.accessibility_button_suffix);
        diamondViewHolder.itemView.setContentDescription(contentDescriptionBuilder.toString());
    }

    private void bindChildDescription(RecyclerView.ViewHolder viewHolder, Character character, int i) {
        Context context = viewHolder.itemView.getContext();
        List<FacilityItem> items = this.characters.get(character.getCharacterId());
        // Reads the name, the location label, the 1-based position among this character's items
        // (child 0 of 3 reads 1 of 3), then that item's location name. Each item must be a
        // CharacterFacility, or the cast fails.
        viewHolder.itemView.setContentDescription(new ContentDescriptionBuilder(context).appendText(character.getName()).appendResource(StringResources.accessibility_location).appendPhrase(context.getString(StringResources.finder_list_adapter_position_in_list, Integer.valueOf(i + 1), Integer.valueOf(items.size()))).appendText(((CharacterFacility) items.get(i)).getLocationName()).appendResource(StringResources.accessibility_button_suffix).toString());
    }

    private void bindGroupLocation(Character character, DiamondViewHolder diamondViewHolder) {
        // With one or zero items there is no diamond; the first item, if any, becomes the row's
        // finderItem and its labeled location is shown.
        if (!hasMultipleItems(character)) {
            diamondViewHolder.diamond.clearAnimation();
            diamondViewHolder.diamond.setVisibility(View.GONE);
            List<FacilityItem> items = this.characters.get(character.getCharacterId());
            if (items != null && !items.isEmpty()) {
                diamondViewHolder.finderItem = items.get(0);
                String locationWithLabel = this.facilityLocationRule.getLocationWithLabel((CharacterFacility) diamondViewHolder.finderItem);
                diamondViewHolder.location.setVisibility(View.VISIBLE);
                diamondViewHolder.location.setText(locationWithLabel);
                return;
            }
            return;
        }
        // Multi-item groups hide the location and wait time and clear finderItem, since the row
        // stands for several facilities.
        diamondViewHolder.location.setVisibility(View.GONE);
        diamondViewHolder.diamond.setVisibility(View.VISIBLE);
        diamondViewHolder.waitTime.setVisibility(View.GONE);
        diamondViewHolder.finderItem = null;
    }

    @Override
    public int getGroupCount() {
        return this.characterKeys == null ? 0 : this.characterKeys.size();
    }

    @Override
    public int getChildCount(int i) {
        // Before setGroups runs, both are null and every group reports no children.
        if (this.characterKeys == null || this.characters == null) {
            return 0;
        }
        Character character = this.characterKeys.get(i);
        if (this.characters.get(character.getCharacterId()) == null) {
            return 0;
        }
        return this.characters.get(character.getCharacterId()).size();
    }

    @Override
    public void setGroups(List<Character> list, ArrayListMultimap<String, FacilityItem> characters) {
        this.characters = characters;
        this.characterKeys = list;
        // Cached states are keyed by position, so they are dropped whenever the group list is
        // replaced.
        this.expandCache.clear();
        // characters must be assigned before this call, because hasMultipleItems reads it for
        // every group.
        refreshExpandState();
    }

    @Override
    public boolean onGroupClick(DiamondViewHolder diamondViewHolder, int i, boolean z) {
        // Only groups with at least two items may expand or collapse when tapped.
        return hasMultipleItems(this.characterKeys.get(i));
    }

    @Override
    public void bindGroupView(DiamondViewHolder holder, int groupPosition, int flatListPosition) {
        Character character = this.characterKeys.get(groupPosition);
        // The default glyph shows and the image stays hidden until Picasso reports success, so a
        // failed or missing thumbnail leaves the glyph in place.
        holder.defaultImage.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        holder.defaultImage.setText(IconTextKt.hexToIconChar(character.getIcon(), "e142"));
        // An empty or null thumbnail URL is passed to Picasso as null.
        Picasso.get().load(Strings.isNullOrEmpty(character.getThumbnailUrl()) ? null : character.getThumbnailUrl()).into(holder.image, new Callback() {
            @Override
            public void onSuccess() {
                holder.defaultImage.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
            }
        });
        FinderUtils.setTextOrHide(holder.title, character.getName());
        holder.waitTime.setVisibility(View.GONE);
        // Location is bound before the description because the description reads the location text
        // set here.
        bindGroupLocation(character, holder);
        bindGroupDescription(character, holder, groupPosition);
    }

    @Override
    public void bindChildView(FacilityViewHolder facilityViewHolder, int i, int i2, int i3) {
        Character character = this.characterKeys.get(i);
        CharacterFacility facility = (CharacterFacility) this.characters.get(character.getCharacterId()).get(i2);
        String locationWithLabel = this.facilityLocationRule.getLocationWithLabel(facility);
        facilityViewHolder.image.setVisibility(View.GONE);
        facilityViewHolder.defaultImage.setVisibility(View.VISIBLE);
        // The facility's own glyph is set first and is replaced below if its ancestor theme park
        // has a style entry.
        facilityViewHolder.defaultImage.setText(facility.getIconGlyph(facilityViewHolder.defaultImage.getContext()));
        facilityViewHolder.location.setText(locationWithLabel);
        facilityViewHolder.location.setVisibility(View.VISIBLE);
        facilityViewHolder.title.setVisibility(View.GONE);
        facilityViewHolder.waitTime.setVisibility(View.GONE);
        for (TodaysInfoStyle todaysInfoStyle : this.themeParks) {
            // TextUtils.equals treats two nulls as equal; because of the break, the first matching
            // entry wins.
            if (TextUtils.equals(todaysInfoStyle.getFacilityId(), facility.getAncestorThemeParkId())) {
                facilityViewHolder.defaultImage.setText(todaysInfoStyle.getIconResourceId());
                break;
            }
        }
        // Ties the row to this child's facility.
        facilityViewHolder.finderItem = facility;
        bindChildDescription(facilityViewHolder, character, i2);
    }

    @Override
    public void setGroupExpanded(DiamondViewHolder diamondViewHolder, boolean z, int i) {
        Character character = this.characterKeys.get(i);
        // Single-item groups ignore expand changes entirely: no animation, no cache entry and no
        // callback.
        if (hasMultipleItems(character)) {
            boolean booleanValue = this.expandCache.get(i, false);
            // If the state matches the cache, animateDiamond gets false as its second argument; if
            // it changed, it gets true and onViewAction receives the previous state. For example,
            // cached false with z true gives animateDiamond(true, true) and onViewAction(view,
            // false, i, id).
            if (booleanValue && z) {
                diamondViewHolder.animateDiamond(true, false);
            } else if (!booleanValue && !z) {
                diamondViewHolder.animateDiamond(false, false);
            } else {
                diamondViewHolder.animateDiamond(z, true);
                this.onExpandListener.onViewAction(diamondViewHolder.itemView, booleanValue, i, character.getCharacterId());
            }
            // The cache is updated after the comparison, so the next bind treats this state as the
            // previous one.
            this.expandCache.put(i, Boolean.valueOf(z));
            // The listener gets a CharacterFacility built from the character alone, with both
            // middle arguments null.
            notifyExpandListener(z, i, new CharacterFacility(character, null, null, this.characterFacilityType));
            // The description is rebuilt so accessibility announces the new expanded or collapsed
            // state.
            bindGroupDescriptionWithState(character, diamondViewHolder, i, z);
        }
    }
}
