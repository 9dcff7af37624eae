/*
 * Bottom sheet that lists submenu entries in a vertical RecyclerView. When the view is created it
 * builds a SubmenuAdapter from the two callbacks set at that moment and attaches it with an item
 * animator and divider lines. Callers must assign clickListener and selectedReporter before the
 * view is created, because the adapter receives the values held then and later assignments do not
 * reach it.
 */
package app.recommender.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SubmenuAdapter
import app.binding.PopupSubmenuBinding
import app.config2.BackgroundImageType
import app.resources2.DrawableResources
import app.ui.utils.fragmentViewBinding
import app.cards2.AnimatorUtils
import app.detailmap.RecommenderComponentProvider

class SubmenuPopupDialog : BaseBottomSheetDialog() {
    private val binding by fragmentViewBinding(PopupSubmenuBinding::bind)
    private var adapter: SubmenuAdapter? = null
    var clickListener: ((String) -> Unit)? = null
    var selectedReporter: ((Any) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        val vertical = AnimatorUtils.createItemAnimator(resources)

        adapter =
            SubmenuAdapter(
                requireActivity(),
                clickListener,
                selectedReporter
            )
        binding.lyContainer.background = ContextCompat.getDrawable(
            requireContext(),
            DrawableResources.rounded_top_corners_white)
        binding.submenuContent.apply {
            itemAnimator = vertical
            layoutManager = linearLayoutManager
            // Qualified with this@SubmenuPopupDialog because inside apply a bare adapter would
            // refer to the RecyclerView's own adapter property.
            adapter = this@SubmenuPopupDialog.adapter
            // The divider orientation matches the vertical layout manager, so lines are drawn
            // between stacked items.
            addItemDecoration(DividerItemDecoration(this@SubmenuPopupDialog.context, DividerItemDecoration.VERTICAL))
        }

        binding.popupDialogActivityTitle.let {
            val themer = getThemer()
            themer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        (context?.applicationContext as RecommenderComponentProvider).getRecommenderComponent().inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Returns null before onViewCreated runs. Each view creation replaces it with a new adapter.
     */
    fun getAdapter(): SubmenuAdapter? = adapter

    companion object
}
