/*
 * Holds an enum telling day-of timing apart from pre-arrival timing.
 */
package model

class ArrivalModels {
    enum class ArrivalTiming {
        DAY_OF,
        PRE_ARRIVAL
    }
}
