/*
 * Pairs a failed checklist load source with the exception it raised.
 */
package checklist

data class ChecklistError(val source: ChecklistSource, val exception: Throwable)
