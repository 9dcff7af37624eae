package app.dashboard2

import androidx.lifecycle.o0_2

/**
 * Exposes showcase cards, a selection and its options, with refresh, clear and release.
 */
interface ShowcaseDataSource {
    fun getCards(): o0_2<DetailsHeader>
    fun refresh()
    fun getConfig(): HeaderOptions
    fun getSelection(): o0_2<ThemeableHeaderProfileDetails>
    fun getSupportedIds(): List<String>
    fun clear()
    fun release()
}
