/*
 * Builds the navigation action from the collectable detail screen to the reward screen. The
 * companion factory wraps collectableId and an optional createdDatetime in a private
 * NavDirections, whose arguments getter writes both into a new Bundle on each access.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

class CollectableDetailFragmentDirections private constructor() {
  private data class ActionCollectableDetailFragmentToCollectableRewardFragment(
    val collectableId: String,
    val createdDatetime: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_collectableDetailFragment_to_collectableRewardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("collectableId", this.collectableId)
        // A null createdDatetime is still put under its key, so the key is present with a null
        // value rather than absent.
        result.putString("createdDatetime", this.createdDatetime)
        return result
      }
  }

  companion object {
    fun actionCollectableDetailFragmentToCollectableRewardFragment(
      collectableId: String,
      createdDatetime: String?
    ): NavDirections = ActionCollectableDetailFragmentToCollectableRewardFragment(collectableId,
        createdDatetime)
  }
}
