/*
 * Holds the DAOs for one checklist identified by sampleId: three public documents that are only
 * fetched here, and one per-user completed-items document. Reads go straight to the DAOs. Writes
 * to completed items first pass through buildDocumentData, so every stored document has the same
 * shape.
 */
package app.checklist

import app.dashboard.store.PublicDocumentDao
import app.seldavel.WeldeRelDocument
import app.ui.list2.ObservableList
import com.evtetec.wdpro.park.checklist.dao.ItemRefDto
import java.util.LinkedHashMap
import javax.inject.Inject

open class ChecklistRepository @Inject constructor(
    val sampleId: String,
    private val itemsDao: PublicDocumentDao<ItemsDto>,
    private val uiDao: PublicDocumentDao<UiDto>,
    private val exploreListDao: PublicDocumentDao<ExploreListDto>,
    private val completedItemsDao: WeldeRelDocument<CompletedItemsDto>
) {

    /**
     * Each access fetches the document again rather than reusing one list; null when it cannot be
     * read (no database, or for the completed items no signed-in user).
     */
    val items: ObservableList<ItemsDto>?
        get() = itemsDao.fetchDocument()

    val ui: ObservableList<UiDto>?
        get() = uiDao.fetchDocument()

    val exploreList: ObservableList<ExploreListDto>?
        get() = exploreListDao.fetchDocument()

    val completedItems: ObservableList<CompletedItemsDto>?
        get() = completedItemsDao.getDocument()

    /**
     * Only groupItems is taken from value; sampleId and the dashMeta block always come from this
     * repository, and the Boolean is whatever the DAO's update returns.
     */
    fun saveCompletedItems(value: CompletedItemsDto): Boolean {
        val documentData: Map<String, Any> =
            buildDocumentData(value.groupItems, sampleId)
        return completedItemsDao.update(documentData)
    }

    fun hasCompletedItems(): Boolean {
        return completedItemsDao.exists()
    }

    // Replaces the stored document with one that has no completed items.
    fun clearCompletedItems() {
        val documentData: Map<String, Any> = buildDocumentData(ArrayList(), sampleId)
        completedItemsDao.createDocument(documentData)
    }

    companion object {
        fun buildDocumentData(
            groupItems: List<ItemRefDto>,
            sampleId: String
        ): Map<String, Any> {
            // The LinkedHashMap keeps its keys in insertion order: sampleId, dashMeta, groupItems.
            // For sampleId "abc" the result is sampleId=abc, dashMeta={docId=abc,
            // docType=checklist}, and groupItems set to the given list.
            val documentData: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            documentData.put("sampleId", sampleId)
            documentData.put("dashMeta", mapOf("docId" to sampleId, "docType" to "checklist"))
            documentData.put("groupItems", groupItems)
            return documentData
        }
    }
}
