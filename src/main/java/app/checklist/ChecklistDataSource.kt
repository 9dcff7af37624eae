/*
 * Exposes the checklist repository to callers: the four documents as flows of Result, plus
 * completed-items save, existence check and clear, which pass straight through to the repository.
 */
package app.checklist

import app.seldavel.CBResultFlow
import kotlin.Result
import kotlinx.coroutines.flow.Flow

/**
 * Open so callers can subclass it. Each observe method builds a new CBResultFlow around the
 * repository's list.
 */
open class ChecklistDataSource(private val repo: ChecklistRepository) {
    open fun observeItems(): Flow<Result<ItemsDto>> {
        // repo.items is read on every call, so each new flow starts from a freshly fetched
        // document, which may be null.
        return CBResultFlow<ItemsDto>().asFlow(repo.items)
    }

    open fun observeUi(): Flow<Result<UiDto>> {
        return CBResultFlow<UiDto>().asFlow(repo.ui)
    }

    open fun observeExploreList(): Flow<Result<ExploreListDto>> {
        return CBResultFlow<ExploreListDto>().asFlow(repo.exploreList)
    }

    open fun observeCompletedItems(): Flow<Result<CompletedItemsDto>> {
        return CBResultFlow<CompletedItemsDto>().asFlow(repo.completedItems)
    }

    /**
     * Returns whatever the repository's update reports; nothing is cached or changed here.
     */
    open fun saveCompletedItems(data: CompletedItemsDto): Boolean {
        return repo.saveCompletedItems(data)
    }

    open fun hasCompletedItems(): Boolean {
        return repo.hasCompletedItems()
    }

    open fun clearCompletedItems() {
        repo.clearCompletedItems()
    }

    open val sampleId: String
        get() {
            return repo.sampleId
        }
}
