/*
 * Builds, from a list of characters and their appearances, a per-character index of finder items
 * and a name-sorted list of the characters that have any. The constructor runs buildGroups once.
 * Each character's appearances are sorted by end date and cut down to those still running, then
 * bucketed by character, property and location name into CharacterSpot keys. Each bucket whose
 * facility id maps to a known property becomes one CharacterFacility under the character id, and
 * the optional FacilityFilter then prunes those items. Finally the character list is replaced by
 * only the characters that still have items, ordered by their cleaned names.
 */
package app.facility.data2;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.Character;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import app.facility.FacilityDataManager;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.ui.list2.ObservableArrayList;
import app.ui.list2.ObservableList;

import app.facility.list.CharacterFacility;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityType;

import app.map4.PropertyFacility;

public class CharacterFinder implements Serializable {
    // Strips punctuation and a leading article so names sort by their significant words.
    private static final Pattern pattern = Pattern.compile("[^\\p{L}\\p{N}\\s]+|^(The|A|An)\\b", Pattern.CASE_INSENSITIVE);
    /**
     * Keys on the cleaned, lowercased, trimmed name; for example "The Beast!" loses "The" and "!"
     * and sorts as "beast", so it lands among the B names rather than under T.
     */
    private static final Ordering<Character> ORDER_CHARACTER_BY_NAME =
            Ordering.natural().nullsFirst().onResultOf(input -> pattern.matcher(input.getName()).replaceAll("").toLowerCase().trim());

    /**
     * Holds the caller's list only until buildGroups finishes; after that it is a new list of the
     * grouped characters in name order, and that is what getCharacterList returns.
     */
    private ObservableList<Character> characterList;
    private final List<FacilityInfo> properties;
    private final FacilityType facilityType;
    private final DateUtils time;

    /**
     * Maps a character id to its finder items, one item per distinct property and location pair
     * where that character appears; assigned only inside buildGroups.
     */
    private ArrayListMultimap<String, FacilityItem> groupedCharactersFinderItem;
    private final Context context;
    private final FacilityFilter filter;


    public CharacterFinder(ObservableList<Character> characterList, List<FacilityInfo> properties, FacilityType facilityType, DateUtils time,
            Context context, FacilityFilter facilityFilter) {
        this.characterList = characterList;
        this.properties = properties;
        this.facilityType = facilityType;
        this.time = time;
        this.context = context;
        this.filter = facilityFilter;
        buildGroups();
    }

    public List<Character> getCharacterList() {
        return characterList;
    }

    public ArrayListMultimap<String, FacilityItem> getGroupedCharactersFinderItem() {
        return groupedCharactersFinderItem;
    }

    /**
     * Grouping key: appearances of the same character at the same property and location name
     * collapse into one finder item. The property is null when an appearance's facility id matches
     * no known property.
     */
    private static class CharacterSpot implements Serializable {
        private final Character character;
        private final FacilityInfo property;
        private final String locationName;

        public CharacterSpot(Character character, FacilityInfo property, String locationName) {
            this.character = character;
            this.property = property;
            this.locationName = locationName;
        }

        static Character getCharacter(CharacterSpot characterSpot) {
            return characterSpot.character;
        }

        static FacilityInfo getProperty(CharacterSpot characterSpot) {
            return characterSpot.property;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if ((o == null) || (getClass() != o.getClass())) {
                return false;
            }

            CharacterSpot that = (CharacterSpot) o;

            if (!character.equals(that.character)) {
                return false;
            }
            // A null property equals only another null property.
            if (property != null ? !property.equals(that.property) : that.property != null) {
                return false;
            }
            return locationName.equals(that.locationName);
        }

        @Override
        public int hashCode() {
            int result = character.hashCode();
            if (property != null && locationName !=null) {
                result = 31 * result + property.hashCode();
                result = 31 * result + locationName.hashCode();
            }
            return result;
        }
    }

    private boolean isGroupedCharacter(Character c) {
        // Characters with an empty id, or whose items were all removed by the filter, fail this
        // test and are left out of the final list.
        return (c != null) && (!c.getCharacterId().isEmpty()) && (groupedCharactersFinderItem.containsKey(c.getCharacterId()));
    }

    /**
     * Missing or unparsable end dates sort after valid ones and compare as equal among themselves,
     * so the stable sort keeps such appearances in their original relative order.
     */
    private int compareEndDates(Appearance left, Appearance right) {
        Date leftEnd = parseEndDate(left);
        Date rightEnd = parseEndDate(right);
        if (leftEnd == null || rightEnd == null) {
            return leftEnd == null ? (rightEnd == null ? 0 : 1) : -1;
        }
        return leftEnd.compareTo(rightEnd);
    }

    /**
     * Yields null for an absent or unparsable end date, which lets compareEndDates move such
     * appearances to the end.
     */
    private Date parseEndDate(Appearance appearance) {
        try {
            return time.getIsoDateTimeFormat().parse(appearance.getEndDateTime());
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private boolean isEndingAfter(Date now, Appearance appearance) {
        // An appearance missing either its start or its end text is treated as not active, even
        // though only the end is parsed.
        if (appearance == null || Strings.isNullOrEmpty(appearance.getStartDateTime()) || Strings.isNullOrEmpty(appearance.getEndDateTime())) {
            return false;
        }

        try {
            // Strictly later: an appearance ending exactly now is excluded.
            return time.getIsoDateTimeFormat().parse(appearance.getEndDateTime()).compareTo(now) > 0;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    private void buildGroups() {
        ListMultimap<CharacterSpot, Appearance> characterAppearances = ArrayListMultimap.create();
        Map<String, FacilityInfo> propertyByIdMap = new HashMap<>();
        // A facility id listed twice keeps its last property.
        for (FacilityInfo facilityInfo1 : properties) {
            propertyByIdMap.put(facilityInfo1.getFacilityId(), facilityInfo1);
        }
        for (Character c : characterList) {
            List<Appearance> sortedAppearances = sortedActiveAppearances(c.getAppearances());
            if (!sortedAppearances.isEmpty()) {
                for (Appearance appearance : sortedAppearances) {
                    // Appearances without a location name cannot form a spot and are skipped.
                    if (!TextUtils.isEmpty(appearance.getLocationName())) {
                        // ArrayListMultimap keeps insertion order per key, so each spot's
                        // appearances stay in ascending end-date order.
                        characterAppearances
                                .put(new CharacterSpot(c,
                                                propertyByIdMap.get(appearance.getFacilityId()),
                                                appearance.getLocationName()),
                                        appearance);
                    }
                }
            }
        }

        ArrayListMultimap<String, FacilityItem> groupedCharacterSpots = ArrayListMultimap.create();
        Set<Character> charactersWithAppearancesSet = Sets.newHashSet();
        for (CharacterSpot characterSpot : characterAppearances.keySet()) {
            List<Appearance> appearances = characterAppearances.get(characterSpot);
            // Spots whose facility id matched no property are dropped here; their character
            // survives only if another of its spots has a property.
            if (!appearances.isEmpty() && CharacterSpot.getProperty(characterSpot) != null) {
                groupedCharacterSpots.put(CharacterSpot.getCharacter(characterSpot).getCharacterId(),
                        new CharacterFacility(CharacterSpot.getCharacter(characterSpot),
                                new PropertyFacility(CharacterSpot.getProperty(characterSpot),
                                        context.getString(CharacterSpot.getProperty(characterSpot).getNameResourceId()),
                                        CharacterSpot.getProperty(characterSpot).getFacilityId()),
                                ImmutableList.copyOf(appearances),
                                facilityType));
                charactersWithAppearancesSet.add(CharacterSpot.getCharacter(characterSpot));
            }
        }
        groupedCharactersFinderItem = ArrayListMultimap.create();
        // With no filter or no selection, every grouped item is kept as is; otherwise each
        // character's items go through FacilityDataManager.applyFacilityFilter, and a character
        // left with none gets no key.
        if (filter == null || filter.getSelectionCount() == 0) {
            this.groupedCharactersFinderItem = groupedCharacterSpots;
        } else {
            for (String characterId : groupedCharacterSpots.keySet()) {
                List<FacilityItem> filteredItems = FacilityDataManager.applyFacilityFilter(groupedCharacterSpots.get(characterId), filter);
                if (!filteredItems.isEmpty()) {
                    groupedCharactersFinderItem.putAll(characterId, filteredItems);
                }
            }
        }
        // The set removes repeated characters, and keeping only characters whose id is still a key
        // ties the list to the filtered index.
        List<Character> characterList = Lists.newArrayList(Iterables.filter(Lists.newArrayList(charactersWithAppearancesSet), this::isGroupedCharacter));
        Collections.sort(characterList, ORDER_CHARACTER_BY_NAME);
        this.characterList = new ObservableArrayList<>();
        this.characterList.addAll(characterList);
    }

    /**
     * Example: appearances ending at 10:00, at 18:00 and with no end date, checked at 12:00, sort
     * as 10:00, 18:00, no end; the filter then keeps only the 18:00 one.
     */
    private List<Appearance> sortedActiveAppearances(List<Appearance> appearances) {
        if ((appearances == null) || appearances.isEmpty()) {
            return Collections.emptyList();
        }

        List<Appearance> result = new ArrayList<>(appearances);
        Collections.sort(result, this::compareEndDates);
        // Read once so every appearance is judged against the same instant.
        Date now = time.getCalendar().getTime();
        return Lists.newArrayList(Iterables.filter(result, input -> isEndingAfter(now, input)));
    }

}
