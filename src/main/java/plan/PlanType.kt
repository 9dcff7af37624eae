/*
 * Three plan ranges; the empty companion allows extension members on PlanType.
 */
package plan

enum class PlanType {
    TODAY_PLANS,
    TOMORROW_ONWARDS_PLANS,
    FULL_PLANS;

    companion object
}
