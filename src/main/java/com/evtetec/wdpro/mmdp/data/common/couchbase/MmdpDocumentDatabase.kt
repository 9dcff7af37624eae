/*
 * Abstraction for fetching a document by id as an observable list of possibly-null items.
 */
package com.evtetec.wdpro.mmdp.data.common.couchbase

import app.sync.JsonDeserializer2
import app.ui.list2.ObservableList

interface MmdpDocumentDatabase {

    fun <T> getDocument(id: String, clazz: Class<T>, deserializer: JsonDeserializer2<T>): ObservableList<T?>

}
