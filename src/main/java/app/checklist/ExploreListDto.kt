/*
 * Wraps the explore list's groups, defaulting to an empty list.
 */
package app.checklist

data class ExploreListDto(
    val groups: List<ExploreGroupDto> = emptyList()
)
