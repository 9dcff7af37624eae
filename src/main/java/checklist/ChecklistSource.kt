/*
 * Lists the checklist data sources an error can come from.
 */
package checklist

enum class ChecklistSource {
    Item,
    Completed,
    Explore,
    Ui
}
