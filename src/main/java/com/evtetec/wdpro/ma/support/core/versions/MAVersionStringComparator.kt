package com.evtetec.wdpro.ma.support.core.versions

/**
 * A comparator that is able to sort version strings, i.e. return the greatest version of a collection.
 */
class MAVersionStringComparator : Comparator<String> {
    companion object {

        /** Name of 'dot' regex. */
        private const val REGEX_DOT = "\\."
    }

    /** @see Comparator.compare */
    @Throws(NumberFormatException::class)
    override fun compare(o1: String?, o2: String?): Int {
        // Parts compare numerically, so "1.10" is greater than "1.9"; a non-numeric part makes
        // toInt throw NumberFormatException.
        val v1 = versionParts(o1)
        val v2 = versionParts(o2)

        val ite1 = v1.iterator()
        val ite2 = v2.iterator()

        while (ite1.hasNext() || ite2.hasNext()) {
            if (ite1.hasNext() && ite2.hasNext()) {
                val c = ite1.next().toInt().compareTo(ite2.next().toInt())
                if (c != 0) return c
            } else if (ite1.hasNext()) {
                // Extra parts count only when nonzero: "1.0.0" equals "1", while "1.0.1" is
                // greater.
                if (ite1.next().toInt() != 0) return 1
            } else if (ite2.hasNext()) {
                if (ite2.next().toInt() != 0) return -1
            }
        }


        return 0
    }

    /**
     * Splits the given string in major, minor patch version parts and returns them as list.
     *
     * @param version version string to split, format 'major.minor.patch' or 'major.minor'
     * @return list with major, minor and patch versions. Empty list if version was null
     */
    private fun versionParts(version: String?): List<String> {
        // A null version has no parts, so it equals "0" and is less than "1".
        if (version == null) return emptyList()

        // Trailing empty pieces are dropped, so "1.2." gives [1, 2] and "" gives no parts.
        return version.split(REGEX_DOT.toRegex()).dropLastWhile { it.isEmpty() }
    }
}
