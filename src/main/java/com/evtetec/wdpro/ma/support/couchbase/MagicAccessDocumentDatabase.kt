package com.evtetec.wdpro.ma.support.couchbase

import app.ui.list2.ObservableList
import sync.JsonDeserializer

/**
 * Interface that represents behaviors available on an implementation to get documents from a database
 */
interface MagicAccessDocumentDatabase {
    /**
     * Load a document from the local database based on the given parameters and return an [ObservableList]
     * of [T] with the deserialized document(s).
     * @param id the ID of the document to load in the database.
     * @param clazz class that represents the deserialized object of type [T], must match the type
     * that's given to be deserialized by the [JsonDeserializer].
     * @param deserializer [JsonDeserializer] used to deserialize the documents into [T]
     */
    fun <T> getDocument(id: String, clazz: Class<T>, deserializer: JsonDeserializer<T>): ObservableList<T>
}
