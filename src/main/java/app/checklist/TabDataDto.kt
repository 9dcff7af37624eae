package app.checklist

/**
 * The tab data part of the checklist's ui document (UiDto.tabData). Callers read only whether it
 * is there, so it holds no fields of its own.
 */
class TabDataDto
