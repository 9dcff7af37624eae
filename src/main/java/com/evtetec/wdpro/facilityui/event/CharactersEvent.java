/*
 * Turns raw characters and properties into finder items grouped by character id, then replaces the
 * character list with the characters that still have items, sorted by name. Each item stands for
 * one character at one property and location name, and it carries that group's upcoming
 * appearances. When a filter is given, each character's items are filtered and characters left
 * with nothing are dropped. All of this runs once in the constructor, so the getters only return
 * the stored results.
 */
package com.evtetec.wdpro.facilityui.event;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.ResultList;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.Character;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.PropertyWrapper;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class CharactersEvent implements Serializable {

    /**
     * Strips runs of characters that are not letters, digits or whitespace, plus a leading "The",
     * "A" or "An" as a whole word, ignoring case. Example: "The Big Cat!" becomes " Big Cat",
     * which then lowercases and trims to "big cat".
     */
    private static Pattern pattern = Pattern.compile("[^\\p{L}\\p{N}\\s]+|^(The|A|An)\\b", Pattern.CASE_INSENSITIVE);
    /**
     * Characters are ordered by their normalized name, so "The Zebra" sorts as "zebra", after
     * "Bear".
     */
    private static final Ordering<Character> ORDER_CHARACTER_BY_NAME = Ordering.natural().nullsLast().onResultOf(new Function<Character, String>() {
        @Override
        public String apply(Character character) {
            return pattern.matcher(character.getName()).replaceAll("").toLowerCase().trim();
        }
    });

    /**
     * Keyed by character id, and a character with appearances at several locations has several
     * items under one key.
     */
    private ArrayListMultimap<String, FinderItem> groupedCharactersFinderItem;
    /**
     * Holds the input list until refreshLocalInfo replaces it with the sorted, filtered list.
     */
    private Result<Character> characterList;
    private List<Property> properties;
    private FacilityType facilityType;
    private Time time;
    private Context context;
    private FacilityFilter filter;

    public CharactersEvent(Result<Character> characterList, List<Property> properties,
                           FacilityType facilityType, Time time, Context context, FacilityFilter filter) {
        this.characterList = characterList;
        this.properties = properties;
        this.facilityType = facilityType;
        this.time = time;
        this.context = context;
        this.filter = filter;
        // Must run last because it reads every field assigned above.
        refreshLocalInfo();
    }

    private void refreshLocalInfo() {

        // Keyed by holder so that appearances of one character at the same property and location
        // name collect into one list. This relies on the equals and hashCode of CharacterHolder.
        final ArrayListMultimap<CharacterHolder, Appearance> tempCharactersHolder = ArrayListMultimap.create();
        // If two properties share a facility id, the later one wins.
        final Map<String, Property> propertyMap = new HashMap<String, Property>();
        for (Property property : properties) {
            propertyMap.put(property.getFacilityId(), property);
        }

        for (Character character : characterList) {

            // Returns an empty list for a null appearance list, so such characters add nothing.
            List<Appearance> appearances = removePastAppearances(character.getAppearances());
            if (!appearances.isEmpty()) {
                for (Appearance appearance : appearances) {
                    // Appearances are grouped by location name, so those without one are skipped, as
                    // are those at a facility missing from the properties.
                    if (!TextUtils.isEmpty(appearance.getLocationName()) && propertyMap.get(appearance.getFacilityId()) != null) {
                        CharacterHolder characterHolder = new CharacterHolder(character, propertyMap.get(appearance.getFacilityId()), appearance.getLocationName());
                        tempCharactersHolder.put(characterHolder, appearance);
                    }
                }
            }

        }

        final ArrayListMultimap<String, FinderItem> unfilteredGroupedCharactersFinderItem = ArrayListMultimap.create();
        Set<Character> characters = Sets.newHashSet();
        // Each holder becomes one finder item holding an immutable copy of its appearances. The
        // property name is resolved through the context string resource at this point.
        for (CharacterHolder characterHolder : tempCharactersHolder.keySet()) {
            List<Appearance> appearances = tempCharactersHolder.get(characterHolder);
            if (!appearances.isEmpty()) {
                unfilteredGroupedCharactersFinderItem.put(characterHolder.character.getCharacterId(), new CharacterFinderItem(characterHolder.character, new PropertyWrapper(characterHolder.property,
                        context.getString(characterHolder.property.getNameResourceId()), characterHolder.property.getFacilityId()), ImmutableList.copyOf(appearances), facilityType));
                characters.add(characterHolder.character);
            }

        }

        groupedCharactersFinderItem = ArrayListMultimap.create();
        // A null or empty filter keeps every item. Otherwise each character's items are filtered
        // on their own, and a character whose items all drop out gets no key.
        if (filter != null && !filter.isEmpty()) {
            for (String characterId : unfilteredGroupedCharactersFinderItem.keySet()) {
                List<FinderItem> filteredFinderItems = FacilityUIManagerImpl.filterFinderItems(unfilteredGroupedCharactersFinderItem.get(characterId), filter);
                if (!filteredFinderItems.isEmpty()) {
                    groupedCharactersFinderItem.putAll(characterId, filteredFinderItems);
                }
            }
        } else {
            // The unfiltered map itself becomes the one returned by getCharacters.
            groupedCharactersFinderItem = unfilteredGroupedCharactersFinderItem;
        }

        // Keep only characters that still have finder items after filtering.
        characters = Sets.newHashSet(Iterables.filter(Lists.newArrayList(characters), new Predicate<Character>() {
            @Override
            public boolean apply(Character character) {
                // Drops characters with an empty id and characters that lost all their items to
                // the filter.
                return character != null
                        && !character.getCharacterId().isEmpty()
                        && groupedCharactersFinderItem.containsKey(character.getCharacterId());
            }

        }));

        List<Character> characterList1 = Lists.newArrayList(characters);
        // After sorting, example: "A Bear" and "bear" both normalize to "bear", so they compare as
        // equal.
        Collections.sort(characterList1, ORDER_CHARACTER_BY_NAME);
        // Replaces the caller's list with a new ResultList, so getCharacterList returns the
        // processed list.
        this.characterList = new ResultList<Character>();
        this.characterList.addAll(characterList1);
    }

    public List<Character> getCharacterList() {
        return characterList;
    }

    /**
     * Returns the stored multimap itself, so changes made by the caller affect this event.
     */
    public ArrayListMultimap<String, FinderItem> getCharacters() {
        return groupedCharactersFinderItem;
    }

    private List<Appearance> removePastAppearances(final List<Appearance> appearances) {
        if (appearances == null) {
            return Collections.emptyList();
        }
        // Now is formatted with the same service formatter as appearance times, so end times can
        // be compared to it as strings.
        final String now = time.getServiceTimeFormatter().format(time.getCalendar().getTime());

        List<Appearance> finalApperances = Lists.newArrayList(Iterables.filter(appearances, new Predicate<Appearance>() {
            @Override
            public boolean apply(Appearance appearance) {
                // Appearances missing a start or end time are dropped. One ending exactly now is
                // dropped too, because the comparison must be strictly greater.
                if (appearance != null && !Strings.isNullOrEmpty(appearance.getStartTime()) && !Strings.isNullOrEmpty(appearance.getEndTime())) {
                    return appearance.getEndTime().compareTo(now) > 0;
                }
                return false;
            }
        }));

        return finalApperances;
    }

    /**
     * Grouping key for appearances; spot holds the appearance's location name. Equality uses all
     * three fields, so every one of them must be non-null.
     */
    private static class CharacterHolder implements Serializable {

        private Character character;
        private Property property;
        private String spot;

        public CharacterHolder(Character character, Property property, String spot) {
            this.character = character;
            this.property = property;
            this.spot = spot;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            CharacterHolder that = (CharacterHolder) o;

            if (!character.equals(that.character)) {
                return false;
            }

            if (!property.equals(that.property)) {
                return false;
            }
            return spot.equals(that.spot);

        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals checks, which keeps hashing consistent
            // with equality.
            int result = character.hashCode();
            result = 31 * result + property.hashCode();
            result = 31 * result + spot.hashCode();
            return result;
        }
    }
}
