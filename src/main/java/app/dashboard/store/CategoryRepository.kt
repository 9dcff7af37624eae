/*
 * Reads category data from the local Couchbase Lite database by looking up documents whose id is
 * the one scopeToChannel returns for a key and a channel. Single categories use categoryChannel.
 * The category list uses the fixed key "category-list" with categoryListChannel. getCategory
 * returns the ObservableList from getDocument2, while the other two methods query the default
 * collection and take the first row.
 */
package app.dashboard.store

import app.facility.data.CategorySource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.DocumentQuery
import app.ui.list2.ObservableList
import auth2.PublisherDeserializer
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.dto.CategoriesResponseDTO
import com.evtetec.wdpro.facility.model.Category
import com.evtetec.wdpro.facility.model.CategoryListItem

class CategoryRepository(
    private val database: DatabaseSyncManager,
    private val categoryChannel: Channel,
    private val categoryListChannel: Channel,
) : CategorySource {
    override fun getCategory(categoryId: String): ObservableList<Category> {
        return database.getDocument2(database.scopeToChannel(categoryId, categoryChannel), Category::class.java, null)
    }

    /**
     * Returns an empty list, never null, when safeDefaultCollection yields null, when no document
     * matches, or when its categories field is null.
     */
    override fun getCategoryListItems(): List<CategoryListItem> {
        val collection = database.database.safeDefaultCollection()
            ?: return emptyList()

        // Only the categories property is selected, so the row is mapped into
        // CategoriesResponseDTO rather than Category.
        val query = QueryBuilder.select(SelectResult.property("categories"))
            .from(DataSource.collection(collection))
            .where(Meta.id.equalTo(Expression.string(database.scopeToChannel("category-list", categoryListChannel))))
        return DocumentQuery(query, CategoriesResponseDTO::class.java).firstOrNull()?.categories ?: emptyList()
    }

    override fun findCategory(categoryId: String): Category? {
        val collection = database.database.safeDefaultCollection()
            ?: return null

        // Selects every column and decodes through PublisherDeserializer. The result is null when
        // the collection is missing or no document has the scoped id.
        val query = QueryBuilder.select(SelectResult.all())
            .from(DataSource.collection(collection))
            .where(Meta.id.equalTo(Expression.string(database.scopeToChannel(categoryId, categoryChannel))))
        return DocumentQuery<Category>(query, deserializer = PublisherDeserializer(Category::class.java)).firstOrNull()
    }

    companion object
}
