package com.evtetec.wdpro.ma.support.couchbase

import app.ui.list2.ObservableList
import app.sync.JsonDeserializer2

/**
 * Interface that represents behaviors available on an implementation to get documents from a database
 */
interface MagicAccessDocumentDatabase {
    /**
     * Load a document from the local database based on the given parameters and return an [ObservableList]
     * of [T] with the deserialized document(s).
     * @param id the ID of the document to load in the database.
     * @param clazz class that represents the deserialized object of type [T], must match the type
     * that's given to be deserialized by the [JsonDeserializer2].
     * @param deserializer [JsonDeserializer2] used to deserialize the documents into [T]
     */
    fun <T> getDocument(id: String, clazz: Class<T>, deserializer: JsonDeserializer2<T>): ObservableList<T>
}
