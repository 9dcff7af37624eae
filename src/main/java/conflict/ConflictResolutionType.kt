package conflict

/**
 * The kind of a JAM conflict resolution, as the CMS document names it (JamDocument's
 * resolutions). The app names none of its values and nothing reads the type yet
 * (DasJamCmsToScreenContentMapper maps no resolutions), so Gson leaves an unknown value null.
 */
enum class ConflictResolutionType
