/*
 * Turns the stored collectable configuration into localized, filtered and ordered sections, and
 * marks each section's progress against the user's collectables fetched from the profile service.
 * A caller loads sections with getCollectableList and the user's collectables with
 * fetchUserCollectables, then passes both to mapListWithUserCollectables. That last step changes
 * the given section objects in place and returns them. Only visible, available, public sections
 * and items reach the list.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import android.content.Context

import com.evtetec.commerce.hkdlcommercelib.data.repository.CollectableRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.CollectableConfig
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableItem
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.apiHelper.HKDLCollectableAPIInterface
import com.evtetec.hkdlprofile.model.Collectable

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.floor

class CollectableUseCase @Inject constructor(
    private val applicationContext: Context,
    private val collectableRepository: CollectableRepository,
    private val hkdlProfileConfiguration: HKDLProfileConfiguration
) {
    companion object {
        /**
         * Scope value a section or item must carry to be shown; the comparison is exact and
         * case-sensitive.
         */
        private const val publicScope = "public"
    }

    /**
     * Bridges the callback API into a suspend call; the coroutine stays suspended until one of the
     * two callbacks runs, and a second call to either would make resume throw.
     */
    suspend fun fetchUserCollectables(): List<Collectable> =
        suspendCoroutine { cont ->
            hkdlProfileConfiguration.hkdllProfileServiceProvider.getCollectables(
                applicationContext,
                object : HKDLCollectableAPIInterface {
                    override fun onFailure(message: String) {
                        // The service's failure message is not passed on; callers get a
                        // GenericError with a null message.
                        cont.resumeWithException(GenericError(errorMessage = null))
                    }

                    override fun onSuccess(collectables: MutableList<Collectable>) {
                        cont.resume(collectables)
                    }
                })
        }

    /**
     * Throws GenericError when the repository returns null, so callers never receive a missing
     * config.
     */
    suspend fun getCollectableConfig(): CollectableConfig =
        collectableRepository.getCollectableConfig() ?: throw GenericError(errorMessage = "Collectable config not found")

    suspend fun getCollectableList(context: Context): List<CollectableListItem> {

        // Builds each section with its title, description and button text localized through the
        // given context, then filters and orders sections the same way as the items inside them.
        return getCollectableConfig().sections.map {
            CollectableListItem(
                title = context.localize(it.title),
                cardImageUrl = it.cardImageUrl,
                detailImageUrl = it.detailImageUrl,
                description = context.localize(it.description),
                displayOrder = it.displayOrder,
                isVisible = it.isVisible,
                isAvailable = it.isAvailable,
                scope = it.scope,
                actionLink = it.actionLink,
                requestLogin = it.requestLogin,
                3,
                collectables = it.collectables.map { collectableDto ->
                    CollectableItem(
                        collectableId = collectableDto.collectableId,
                        imageUrl = collectableDto.imageUrl,
                        displayOrder = collectableDto.displayOrder,
                        isVisible = collectableDto.isVisible,
                        isAvailable = collectableDto.isAvailable,
                        scope = collectableDto.scope,
                        null
                    )
                }.filter {
                    // Items are filtered before sorting, so hidden, unavailable or non-public
                    // items never appear whatever their displayOrder.
                    it.isVisible && it.isAvailable && it.scope == publicScope
                }.sortedBy { it.displayOrder },
                playButtonText = context.localize("collectible_detail.action_button.text")
            )
        }.filter {
            it.isVisible && it.isAvailable && it.scope == publicScope
        }.sortedBy { it.displayOrder }.also {
            // The index is set after filtering and sorting, so it equals the section's position in
            // the returned list, starting at 0.
            it.forEachIndexed { index, collectableListItem ->
                collectableListItem.index = index
            }
        }
    }

    /**
     * Matches each item to the user's collectables by collectableId, taking the first match if ids
     * repeat, and updates each section object in place.
     */
    fun mapListWithUserCollectables(
        list: List<CollectableListItem>,
        collectables: List<Collectable>
    ): List<CollectableListItem> =
        list.map { item ->
            var finishedCollectable = 0.0
            val collectableItems = item.collectables.map { collectableItem ->
                val userCollectable =
                    collectables.firstOrNull { it.collectableId == collectableItem.collectableId }
                if (userCollectable != null) {
                    // A Double counter keeps the later percentage division from being integer
                    // division.
                    finishedCollectable++
                }
                // Rebuilds the item with the matched creation time and an achieved flag; the list
                // is then sorted with achieved items first, each group ordered by displayOrder.
                CollectableItem(
                    collectableItem.collectableId,
                    collectableItem.imageUrl,
                    collectableItem.displayOrder,
                    collectableItem.isVisible,
                    collectableItem.isAvailable,
                    collectableItem.scope,
                    userCollectable?.createdDateTime,
                    userCollectable != null
                )
            }.sortedWith(
                compareByDescending<CollectableItem> { it.isAchieved }
                    .thenBy { it.displayOrder }
            )

            item.collectables = collectableItems

            // Example: 2 of 3 achieved gives 0.666..., floored to "66%", and only all achieved
            // gives exactly 1.0 and sets isFinished. With no items, 0.0 / 0 is NaN, which becomes
            // "0%" and leaves isFinished false.
            val completedPercentage = finishedCollectable / item.collectables.size
            val roundPercentage = floor(completedPercentage * 100).toInt()
            item.achieved = finishedCollectable.toInt()
            item.percentage = "$roundPercentage%"
            item.isFinished = completedPercentage == 1.00
            item
        }

}
