/*
 * Three header variants: ThemeableHeader exposes its details through detailsData, while
 * LegacyHeader and EmptyHeader leave it null.
 */
package app.dashboard2

sealed class DetailsHeader(val detailsData: ThemeableHeaderDetails?) {
    data class ThemeableHeader(val value: ThemeableHeaderDetails) : DetailsHeader(value)
    data class LegacyHeader(val shouldShowMap: Boolean) : DetailsHeader(null)
    object EmptyHeader : DetailsHeader(null)
}
