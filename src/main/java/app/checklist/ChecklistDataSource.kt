package app.checklist

import app.seldavel.CbResultFlow
import kotlin.Result
import kotlinx.coroutines.flow.Flow

/**
 * Open so callers can subclass it. Each observe method builds a new CbResultFlow around the
 * repository's list.
 */
open class ChecklistDataSource(private val repo: ChecklistRepository) {
    open fun observeItems(): Flow<Result<ItemsDto>> {
        return CbResultFlow<ItemsDto, Any?>().asFlow(repo.items)
    }

    open fun observeUi(): Flow<Result<UiDto>> {
        return CbResultFlow<UiDto, Any?>().asFlow(repo.ui)
    }

    open fun observeExploreList(): Flow<Result<ExploreListDto>> {
        return CbResultFlow<ExploreListDto, Any?>().asFlow(repo.exploreList)
    }

    open fun observeCompletedItems(): Flow<Result<CompletedItemsDto>> {
        return CbResultFlow<CompletedItemsDto, Any?>().asFlow(repo.completedItems)
    }

    /**
     * Returns the repository's update result unchanged.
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
