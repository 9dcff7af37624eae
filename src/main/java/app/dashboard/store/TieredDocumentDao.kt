/*
 * Exposes three tiers of one document type as an ItemSource: items and titles come from the public
 * tier, featured items from the semi-private tier, and all items from the private tier.
 */
package app.dashboard.store

import app.facility.data.TitledItem
import app.ui.list2.ObservableList
import app.facility.data.ItemSource

open class TieredDocumentDao<T>(
        private val publicDao : PublicDocumentDao<T>,
        private val semiPrivateDao : SemiPrivateDocumentDao<T>?,
        private val privateDao : PrivateDocumentDao<T>?
) : ItemSource<T> {

    override fun getItems(): ObservableList<T>? {
        return publicDao.fetchDocument()
    }

    override fun getItemTitles(): TitledItem<T> {
        return publicDao
    }

    /**
     * A missing tier yields null here instead of falling back to the public tier.
     */
    override fun getFeaturedItems(): ObservableList<T>? {
        return semiPrivateDao?.fetchDocument()
    }

    override fun getAllItems(): ObservableList<T>? {
        return privateDao?.getDocument()
    }
}
