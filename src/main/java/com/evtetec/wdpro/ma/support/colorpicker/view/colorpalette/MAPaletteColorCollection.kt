package com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette

/**
 * The class representing a collection of palette colors. It groups/comprises collections of [MAPaletteColor]
 * into color groups described by [colorGroups]. The entirety of color groups may be equal or uneven in size between
 * color groups (it is permissible to pass an empty color group).
 *
 * The invocation of [getPaletteColors] will return the color groups without empty groups, cut to
 * the desired color count.
 */
data class MAPaletteColorCollection(private val colorGroups: List<MAPaletteColorGroup>) {

    private fun isValid(): Boolean {
        // Valid only when every group has the same size. An empty colorGroups is not valid, while
        // groups that are all empty are valid and are returned unchanged.
        return colorGroups.map { paletteColorGroup -> paletteColorGroup.colorsGroup.size }.distinct().size == 1
    }

    /**
     * If every group has the same amount of colors, the [colorGroups] collection is returned as it is.
     *
     * Otherwise empty groups are removed, the group with the fewest colors is found and a new collection is
     * created with groups whose color lists are cut to at most that color count. If no non-empty group is left,
     * an empty list is returned.
     *
     * @return [List<[MAPaletteColorGroup]>] list of color groups that is valid.
     * */
    fun getPaletteColors(): List<MAPaletteColorGroup> {
        if (isValid()) {
            return colorGroups
        }

        // Coming into this branch the color group was considered uneven

        // remove groups that were passed with 0 colors
        val filterEmptyGroups = colorGroups.toMutableList()
        filterEmptyGroups.removeAll { paletteColorGroup -> paletteColorGroup.colorsGroup.isEmpty() }

        // calculate what the max size for rows should be
        // the size is that of the row with the fewest colors
        val rowItemCounts = filterEmptyGroups.map { paletteColorGroup ->
            paletteColorGroup.colorsGroup.size
        }
        // Every group was empty, so there is nothing to return.
        if (rowItemCounts.isEmpty()) {
            return emptyList()
        }
        // Example: group sizes [3, 0, 2] become [3, 2] after filtering, and the desired count is
        // 2.
        val desiredRowItemCount = requireNotNull(rowItemCounts.minOrNull())

        // construct new list of rows to matching desired row size
        return filterEmptyGroups.map { paletteColorGroup ->
            if (paletteColorGroup.colorsGroup.size > desiredRowItemCount) {
                return@map MAPaletteColorGroup(paletteColorGroup.colorsGroup.subList(0, desiredRowItemCount))
            }
            return@map paletteColorGroup
        }
    }
}
