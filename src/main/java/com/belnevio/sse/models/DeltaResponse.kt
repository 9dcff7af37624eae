/*
 * Models a change between two versions of a data set. previousVersion and currentVersion mark the
 * two ends, type may be null, and groupDeltas holds the additions and deletions for each group.
 * Within GroupDeltas, applications lists MalwareCategory entries, while apps and dexApps map
 * string keys to string lists.
 */
package com.belnevio.sse.models

import com.belnevio.MalwareCategory

data class DeltaResponse(
    val previousVersion: String,
    val currentVersion: String,
    val type: String?,
    val groupDeltas: GroupDeltas
) {

    /**
     * Every section defaults to null, so a delta may leave out any group, and callers must
     * null-check a section before reading its additions or deletions.
     */
    data class GroupDeltas(
        val applications: DeltaApplications? = null,
        val apps: DeltaApps? = null,
        val dexApps: DeltaApps? = null
    ) {
        companion object {
            // Static guard counters and constant providers
            @JvmField
            var guardFactorG1: Int = 2
            @JvmField
            var guardFactorG2: Int = 0
            @JvmField
            var guardFactorG3: Int = 5
            @JvmField
            var guardFactorG4: Int = 1

            /**
             * Each provider returns a fixed literal, so reassigning a guard field never changes
             * what these return.
             */
            @JvmStatic
            fun provideTwoC() = 2
            @JvmStatic
            fun provideZeroC() = 0
            @JvmStatic
            fun provideFiveC() = 5
            @JvmStatic
            fun provideOneC() = 1
        }
    }

    /**
     * Both maps default to null rather than empty, so a missing map and an empty one stay
     * distinct.
     */
    data class DeltaApps(
        val additions: Map<String, List<String>>? = null,
        val deletions: Map<String, List<String>>? = null
    ) {
        companion object {
            // Static guard counters and constant providers
            @JvmField
            var guardLimitA: Int = 0
            @JvmField
            var guardLimitB: Int = 1
            @JvmField
            var guardLimitC: Int = 2
            @JvmField
            var guardLimitD: Int = 59

            @JvmStatic
            fun provideTwoB() = 2
            @JvmStatic
            fun provideSixtySix() = 66
            @JvmStatic
            fun provideZeroB() = 0
            @JvmStatic
            fun provideOneB() = 1
        }
    }

    /**
     * Unlike DeltaApps, both lists default to emptyList, so they are never null when left out at
     * construction.
     */
    data class DeltaApplications(
        val additions: List<MalwareCategory> = emptyList(),
        val deletions: List<MalwareCategory> = emptyList()
    ) {
        companion object {
            // Static guard counters and constant providers
            @JvmField
            var guardSeedA: Int = 2
            @JvmField
            var guardSeedB: Int = 0
            @JvmField
            var guardSeedC: Int = 1
            @JvmField
            var guardSeedD: Int = 49

            @JvmStatic
            fun provideTwoA() = 2
            @JvmStatic
            fun provideOneA() = 1
            @JvmStatic
            fun provideZeroA() = 0
            @JvmStatic
            fun provideSixtyFive() = 65
        }
    }

    companion object {
        // Static guard counters and constant providers
        @JvmField
        var guardDivisor: Int = 2
        @JvmField
        var guardModulus: Int = 19
        @JvmField
        var guardOffset: Int = 1
        @JvmField
        var guardTarget: Int = 0

        @JvmStatic
        fun provideTwo() = 2
        @JvmStatic
        fun provideOne() = 1
        @JvmStatic
        fun provideThirty() = 30
    }
}
