/*
 * Full-height bottom sheet used while swapping itinerary experiences. onCreate applies the
 * peek-view dialog style, onCreateView injects the themer and inflates the layout, and
 * onViewCreated lifts the height cap to the full screen, enables dismiss animation and themes the
 * header. A caller later calls showItemCount to swap the loading views for the counter.
 * setClickActions registers a Refreshable that onDismiss notifies on every dismissal.
 */
package app.recommender.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItinerarySubmenuSwapExperiencesPopupDialogBinding
import app.config2.RecommenderThemer
import app.detailmap.RecommenderComponentProvider
import app.plan.ActivityListItem
import app.resources2.StyleResources
import app.ui.utils.fragmentViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import events.Refreshable
import javax.inject.Inject
import recommender.ui2.LottieLoaderFragment

open class SwapExperiencesPopupDialog :
    BottomSheetDialogFragment() {

    /**
     * Created in onViewCreated. If showItemCount runs while it is still null, the hideLoading call
     * is skipped.
     */
    private var loaderFragment: LottieLoaderFragment? = null

    private val binding by fragmentViewBinding(ItinerarySubmenuSwapExperiencesPopupDialogBinding::bind)

    @Inject
    lateinit var recommenderThemer: RecommenderThemer

    private var clickActions: Refreshable? = null

    private var itineraryItemsSize = 0

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleResources.PeekViewDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (context?.applicationContext as RecommenderComponentProvider).contract().inject(this)
        return ItinerarySubmenuSwapExperiencesPopupDialogBinding.inflate(inflater, container, false).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The registered Refreshable is asked to refresh before the base class handles the
        // dismissal; nothing happens if none was set.
        clickActions?.onRefresh()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog)
            .behavior
            .maxHeight = resources.displayMetrics.heightPixels
        (dialog as BottomSheetDialog).dismissWithAnimation = true

        // The loader gets an empty argument Bundle and is kept only in loaderFragment, so
        // showItemCount can hide it.
        val loaderArguments = Bundle()
        loaderFragment = LottieLoaderFragment().apply {
            arguments = loaderArguments
        }
        binding.swapExperiencesHeaderTitle.apply {
            text = recommenderThemer.titleToText(text)
            setTextColor(
                recommenderThemer.titleToColorInt(
                    text,
                    requireContext()
                )
            )
        }
    }

    /**
     * Uses INVISIBLE for the availability container so it keeps its layout space, and GONE for the
     * failure container. The header is then themed again so its color follows its current text.
     */
    fun showItemCount(items: ArrayList<ActivityListItem>) {
        loaderFragment?.hideLoading()
        binding.apply {
            checkAvailabilityContainer.visibility = View.INVISIBLE
            failureContainer.visibility = View.GONE
            swapExperiencesCounter.visibility = View.VISIBLE
        }
        itineraryItemsSize = items.size

        binding.swapExperiencesHeaderTitle.apply {
            text = recommenderThemer.titleToText(text)
            setTextColor(
                recommenderThemer.titleToColorInt(
                    text,
                    requireContext()
                )
            )
        }
    }

    fun setClickActions(clickActions: Refreshable?) {
        this.clickActions = clickActions
    }
}
