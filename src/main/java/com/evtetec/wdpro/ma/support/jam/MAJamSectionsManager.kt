/*
 * Keeps the conflict sections that are still open and an optional all-set section, and gives the
 * list to display. The Factory builds the sections through the mapper and takes the first one
 * whose type equals noConflictsVal out as the all-set section. The rest become the mutable
 * conflict list that removeConflictSection shrinks.
 */
package com.evtetec.wdpro.ma.support.jam

import com.evtetec.wdpro.ma.support.jam.models.MAJamSection
import javax.inject.Inject

class MAJamSectionsManager<GuestModelType>(
    private val conflictSections: MutableList<MAJamSection<GuestModelType>>,
    val allSetSection: MAJamSection<GuestModelType>? = null
) {

    /**
     * The all-set section is not counted, so this is true once every conflict section has been
     * removed.
     */
    fun areAllConflictsResolved() = conflictSections.isEmpty()

    /**
     * The all-set section always comes last. Without it, the conflict list itself is returned
     * rather than a copy.
     */
    fun getSectionsToDisplay(): List<MAJamSection<GuestModelType>> =
        allSetSection?.let {
            conflictSections + it
        } ?: conflictSections

    fun removeConflictSection(jamSection: MAJamSection<GuestModelType>) = conflictSections.remove(jamSection)

    class Factory<GuestModelType, JamContentType, ScreenConfigType, ProductType> @Inject constructor(
        private val mapper: MAJamSectionMapper<GuestModelType, JamContentType, ScreenConfigType, ProductType>
    ) {

        fun createSectionsManager(
            guestModels: Set<GuestModelType>,
            maJamContent: JamContentType,
            noConflictsVal: MAJamConflictType,
            screenConfig: ScreenConfigType,
            productType: ProductType
        ): MAJamSectionsManager<GuestModelType> {
            // The mapper result is copied into a mutable list so the all-set section can be taken
            // out of it.
            val maJamSectionList = mapper.map(guestModels, maJamContent, screenConfig, productType).toMutableList()
            // Only the first section of the no-conflicts type is taken out; any others stay in the
            // conflict list.
            val allSetSection = maJamSectionList
                .firstOrNull { section -> section.conflictType == noConflictsVal }
                ?.also { section -> maJamSectionList.remove(section) }

            return MAJamSectionsManager(
                maJamSectionList,
                allSetSection
            )
        }
    }
}
