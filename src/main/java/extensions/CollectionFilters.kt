package extensions

/**
 * Creates a filtered [Collection] from elements of a given [Collection] that match [predicate].
 * Operation is done eagerly
 */
fun <T> Collection<T>.filter(predicate: (T) -> Boolean): Collection<T> {
    return filterInto(predicate)
}


/**
 * Collects the elements matching [predicate] into a new list
 */
private fun <T> Collection<T>.filterInto(
    predicate: (T) -> Boolean,
): Collection<T> {
    // Always a new list in source order; empty input gives an empty list.
    val results = mutableListOf<T>()
    for (thisElement in this) {
        if (predicate(thisElement)) {
            results.add(thisElement)
        }
    }
    return results
}
