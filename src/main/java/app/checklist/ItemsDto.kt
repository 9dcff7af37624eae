/*
 * Holds items keyed by string, defaulting to an empty map rather than null.
 */
package app.checklist

data class ItemsDto(
    val items: Map<String, ItemDto> = emptyMap()
)
