/*
 * Reads facility categories from Couchbase Lite using two channels. The category list document in
 * one channel supplies the summary items, and single category documents in the other are looked up
 * by category id. Listing selects only the categories property and maps it through
 * CategoriesResponseDTO. Lookup selects the whole document and turns it into a Category with
 * SelectAllDeserializer.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.dash.couchbase.CBList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.util.SelectAllDeserializer
import com.evtetec.wdpro.facility.dto.CategoriesResponseDTO
import com.evtetec.wdpro.facility.model.Category
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.repository.FacilityCategoryRepository

/**
 * CouchBaseLite Facility Category Data Accessor
 *
 * @property database CouchBase Lite Injected Database
 */
class CBFacilityCategoryDAO(
    private val database: Database,
    /**
     * [CouchBaseChannel] holding the category documents
     */
    private val categoryChannel: CouchBaseChannel,
    /**
     * [CouchBaseChannel] holding the category list document
     */
    private val categoryListChannel: CouchBaseChannel
) : FacilityCategoryRepository {

    companion object {}

    override fun retrieveCategories(): List<CategoryListItem> {
        val myQuery = QueryBuilder
            .select(SelectResult.property(CategoriesResponseDTO::categories.name))
            .from(DataSource.database(database.database))
            .where(Meta.id.equalTo(Expression.string(database.getDocumentMetaId("category-list", categoryListChannel))))

        // With no matching row, or a null categories value, the result is an empty list rather
        // than null.
        return CBList<CategoriesResponseDTO>(myQuery, CategoriesResponseDTO::class.java).firstOrNull()?.categories ?: listOf()
    }

    override fun findCategory(categoryId: String): Category? {
        val query = QueryBuilder
            .select(SelectResult.all())
            .from(DataSource.database(database.database))
            .where(Meta.id.equalTo(Expression.string(database.getDocumentMetaId(categoryId,categoryChannel))))

        // Rows from SelectResult.all() are read with SelectAllDeserializer rather than the
        // class-based constructor. firstOrNull gives null for an unknown id and ignores any extra
        // rows.
        return CBList<Category>(query,deserializer = SelectAllDeserializer(Category::class.java)).firstOrNull()
    }
}
