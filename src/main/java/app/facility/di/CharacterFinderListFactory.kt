/*
 * Builds character finder data in two passes over a CharacterFinder. The first pass turns every
 * grouped facility into a map item under its character id in a multimap, swapping in a theme park
 * icon where one matches. The second pass makes one list item per character, taking its location
 * and navigation entry from that character's first facility. The list pass must run after the
 * multimap is complete, because it reads the multimap's counts to set isInMultipleParks.
 */
package app.facility.di

import android.content.Context
import app.facet.status.FacilityLocationRule
import app.facility.data2.CharacterFinder
import app.facility.list.CharacterFacility
import app.facility.list.FacilityFilter
import app.facility.list.TodaysInfoStyle
import media.getIconText
import app.viewmodel.FacilityDetailsNavigationProvider
import com.google.common.collect.ArrayListMultimap
import finder.map.FinderMapListItem
import finder.map.MapPinItemBubble
import finder.map.MapPinCTA
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the finder list items for characters.
 */
@Singleton
public class CharacterFinderListFactory @Inject constructor(
        private val facilityLocationRule: FacilityLocationRule,
        private val themeParks: List<@JvmSuppressWildcards TodaysInfoStyle>,
        private val context: Context,
        facilityDetailNavigationProvider: FacilityDetailsNavigationProvider) : FinderItemMapperBase(facilityDetailNavigationProvider) {

    /**
     * Builds the character list together with the finder items grouped by character id.
     */
    public fun buildCharacterList(
            charactersEvent: CharacterFinder,
            facilityFilter: FacilityFilter?,
            globalAnalytics: Map<String, String>?): Pair<List<MapPinItemBubble>, ArrayListMultimap<String, MapPinItemBubble>> {
        val characterFacilityMap = ArrayListMultimap.create<String, MapPinItemBubble>()
        for (key in charactersEvent.groupedCharactersFinderItem.keySet()) {
            // Each grouped entry is cast to CharacterFacility, and the cast throws if an entry is
            // of any other type.
            val listCharacterMap = charactersEvent.groupedCharactersFinderItem[key]!!.map {
                val facility = it as CharacterFacility

                var iconGlyph = facility.getIconGlyph(context)

                // The icon of the theme park the character belongs to replaces the default glyph
                for (park in themeParks) {
                    // TextUtils.equals also treats two null ids as equal. Only the first matching
                    // park is used, because the loop stops at the break.
                    if (android.text.TextUtils.equals(park.facilityId, facility.getAncestorThemeParkId())) {
                        iconGlyph = context.getText(park.iconResourceId).toString()
                        break
                    }
                }
                val location = facilityLocationRule.getLocationWithLabel(facility)
                val locationName = facility.getLocationName()
                // The lazy block captures this facility, so each map item later navigates to its
                // own facility.
                val ctaLazy = lazy { generateDetailScreenNavigationEntry(context, it, facilityFilter, globalAnalytics) }
                finder.map.FinderMapListItem(
                        icon = iconGlyph,
                        moduleCta = ctaLazy,
                        location = location,
                        spot = locationName)
            }
            // All of a character's map items go under one key, so the key's size is the number of
            // facilities found for that character.
            characterFacilityMap.putAll(key, listCharacterMap)
        }
        val list = charactersEvent.getCharacterList().map { character ->
            val characters = charactersEvent.groupedCharactersFinderItem[character.characterId]
            var ctaLazy: Lazy<MapPinCTA?>? = null
            var locationLabel: String? = null
            // When a character has no grouped facilities, both its location and its navigation
            // entry stay null.
            if (characters?.isNotEmpty() == true) {
                // Only the first facility sets the character's location label and detail target,
                // even when there are several.
                val facility = characters[0]
                val location = facilityLocationRule.getLocationWithLabel(facility as CharacterFacility)
                locationLabel = location
                ctaLazy = lazy { generateDetailScreenNavigationEntry(context, facility, facilityFilter, globalAnalytics) }
            }

            FinderMapListItem(
                    id = character.characterId,
                    name = character.name,
                    icon = getIconText(character.icon, "e142"),
                    thumbnailUrl = character.thumbnailUrl,
                    location = locationLabel,
                    moduleCta = ctaLazy,
                    isInMultipleParks = characterFacilityMap[character.characterId].size > 1
            )
        }
        return Pair(list, characterFacilityMap)
    }
}
