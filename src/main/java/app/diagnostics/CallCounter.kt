/*
 * Counts calls per CallType; reset, run from init, seeds zero for every enum value, so each !!
 * lookup below finds an entry.
 */
package app.diagnostics

class CallCounter {

    private val callsCount = HashMap<CallType, Int>()

    init {
        reset()
    }

    /**
     * Adds the other counter's per-type counts into this one, leaving the other unchanged.
     */
    fun addSamples(sampleCallCount: app.diagnostics.CallCounter) {
        CallType.values().forEach { type ->
            callsCount[type] = callsCount[type]!! + sampleCallCount.getCount(type)
        }
    }

    fun toAnalyticsMap(): HashMap<String, Int> {
        return HashMap<String, Int>().apply {
            CallType.values().forEach { type ->
                put(type.analyticsName, callsCount[type]!!)
            }
        }
    }

    fun getCount(type: CallType): Int {
        return callsCount[type]!!
    }

    fun increment(type: CallType) {
        callsCount[type] = callsCount[type]!! + 1
    }

    fun reset() {
        CallType.values().forEach { type -> callsCount[type] = 0 }
    }
}
