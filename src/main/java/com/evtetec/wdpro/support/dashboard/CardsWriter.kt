/*
 * Receives cards from a source: it inserts or updates them, or deletes them by id or module.
 */
package com.evtetec.wdpro.support.dashboard

interface CardsWriter {
    fun upsert(item: CardItem?)
    fun delete(id: String?)
    fun delete(id: CardItem.Module?)
}
