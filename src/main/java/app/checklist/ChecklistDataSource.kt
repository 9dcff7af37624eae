package app.checklist

import app.seldavel.CbResultFlow
import g40.t_2
import h50.g_2

/**
 * Open so callers can subclass it. Each observe method builds a new CbResultFlow around the
 * repository's list.
 */
open class ChecklistDataSource(private val repo: ChecklistRepository) {
    open fun observeItems(): g_2<t_2<ItemsDto>> {
        return CbResultFlow<ItemsDto, Any?>().asFlow(repo.items)
    }

    open fun observeUi(): g_2<t_2<UiDto>> {
        return CbResultFlow<UiDto, Any?>().asFlow(repo.ui)
    }

    open fun observeExploreList(): g_2<t_2<ExploreListDto>> {
        return CbResultFlow<ExploreListDto, Any?>().asFlow(repo.exploreList)
    }

    open fun observeCompletedItems(): g_2<t_2<CompletedItemsDto>> {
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
