/*
 * Declares the card store that the repository's writers edit and read, by module, suggestion id or
 * suggestion type.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.dashboard.CardItem

interface CardCache {
    fun removeModule(module: CardItem.Module)
    fun getByGroup(suggestionType: String): List<CardItem>
    fun get(suggestionId: String): CardItem?
    fun getAll(): LiveData<List<CardItem>>
    fun remove(suggestionId: String)
    fun upsert(item: CardItem)
}
