/*
 * Filters a list of name parts by kind and, if asked, by age group, giving prefix and suffix lists
 * for all ages, adults or children.
 */
package com.evtetec.wdpro.service.model

private const val PREFIX = "prefix"
private const val SUFFIX = "suffix"
private const val CHILD = "child"
private const val ADULT = "adult"

class NameParts {

    private var entries: List<NamePart>? = null

    private fun filterEntries(type: String?, age: String?): List<NamePart> {
        // A null age keeps every entry of the type. Otherwise the entry must list that age, so
        // childPrefixes leaves out a prefix marked only "adult". A missing entry list gives an
        // empty result.
        return entries?.filter { type == it.type && age?.let { age -> it.appliesTo?.contains(age) ?: false } ?: true }
                ?: emptyList()
    }

    val prefixes: List<NamePart>
        get() = filterEntries(PREFIX, null)

    val adultPrefixes: List<NamePart>
        get() = filterEntries(PREFIX, ADULT)

    val childPrefixes: List<NamePart>
        get() = filterEntries(PREFIX, CHILD)

    val suffixes: List<NamePart>
        get() = filterEntries(SUFFIX, null)

    val adultSuffixes: List<NamePart>
        get() = filterEntries(SUFFIX, ADULT)

    val childSuffixes: List<NamePart>
        get() = filterEntries(SUFFIX, CHILD)

}
