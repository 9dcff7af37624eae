/*
 * Names the recommender screens, including three versions of the must-dos screen.
 */
package app.plan

enum class RecommenderScreen {
    CREATE_PARTY,
    MUST_DOS,
    MUST_DOS_V2,
    MUST_DOS_V3,
    MUST_DOS_PREFERENCES,
    INTERESTS
}
