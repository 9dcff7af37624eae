/*
 * Builds the navigation action from the collectible list to the detail screen, carrying one
 * CollectableListItem under the key "model". The companion factory returns a private NavDirections
 * whose arguments getter builds a fresh Bundle on every access. It stores the item as Parcelable
 * if its class implements Parcelable, otherwise as Serializable, and otherwise throws
 * UnsupportedOperationException. The key matches the one CollectableDetailFragmentArgs.fromBundle
 * reads.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import java.io.Serializable

class CollectableListFragmentDirections private constructor() {
  private data class ActionCollectibleListFragmentToCollectableDetailFragment(
    val `model`: CollectableListItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_collectibleListFragment_to_collectableDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when the class implements both interfaces, the same order
        // CollectableDetailFragmentArgs.toBundle uses.
        if (Parcelable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
          result.putParcelable("model", this.`model` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
          result.putSerializable("model", this.`model` as Serializable)
        } else {
          throw UnsupportedOperationException(CollectableListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionCollectibleListFragmentToCollectableDetailFragment(
      model: CollectableListItem
    ): NavDirections = ActionCollectibleListFragmentToCollectableDetailFragment(model)
  }
}
