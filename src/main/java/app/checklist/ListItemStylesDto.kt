package app.checklist

/**
 * The list item styles part of the checklist's ui document (UiDto.listItemStyles). Callers read
 * only whether it is there, so it holds no fields of its own.
 */
class ListItemStylesDto
