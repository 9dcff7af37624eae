/*
 * Null-safe checks of whether a string equals the Height or AnyHeight id.
 */
package app.plan

val String?.isHeight: Boolean
    inline get() = PreferenceCategory.Height.isCategory(this)

val String?.isAnyHeight: Boolean
    inline get() = PreferenceCategory.AnyHeight.isCategory(this)
