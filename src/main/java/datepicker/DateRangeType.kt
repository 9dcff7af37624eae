/*
 * The two selection kinds a DateRange can describe: a span or a single date.
 */
package datepicker

enum class DateRangeType {
    RANGE,
    SINGLE
}
