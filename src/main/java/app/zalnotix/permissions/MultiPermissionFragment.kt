/*
 * Shows a first-run screen that lists several permissions, each with a completion checkbox.
 * newInstance packs the arguments, and onCreate reads them to start loading in the view model.
 * Each multiContent emission restyles the header, swaps the rows in multiPermission and stores the
 * CTAs that the click handlers use. Tapping a row records its adapter position and runs that row's
 * CTA, and createFtueIntent adds the tapped row's id to the result intent.
 */
package app.zalnotix.permissions

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di2.ViewIds
import app.zalnotix.ActionModel2
import app.zalnotix.FtueBaseFragment
import app.zalnotix.HorizontalSlideAnimation
import app.zalnotix.bindPlainText
import app.zalnotix.bindText
import app.media.ImageLoader
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import javax.inject.Inject

class MultiPermissionFragment : FtueBaseFragment<PermissionFlowViewModel>() {

    // Position of the last tapped permission, used to build the result intent.
    private var lastPosition = -1
    /**
     * Assigned in onViewCreated and returned by getFtueAnimator.
     */
    private lateinit var animator: HorizontalSlideAnimation
    private val multiPermission = ArrayList<MultiPermissionItemModel>()
    /**
     * Read-only view of the same list object, so the adapter sees every in-place change the
     * observer makes to multiPermission.
     */
    val multiPermissions: List<MultiPermissionItemModel> get() = multiPermission
    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var permissions: RecyclerView
    private lateinit var action: Button

    override fun getFtueAnimator(): HorizontalSlideAnimation {
        return animator
    }

    /**
     * Builds the view model from the injected viewModelProviderFactory field, scoped to this
     * fragment.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): PermissionFlowViewModel =
        ViewModelProvider(this, viewModelProviderFactory).get(PermissionFlowViewModel::class.java)

    fun setAnimator(animator: HorizontalSlideAnimation) {
        this.animator = animator
    }

    override fun createFtueIntent(): Intent {
        return super.createFtueIntent().apply {
            // Adds the id of the row that the row click handler recorded most recently in
            // lastPosition.
            putExtra("ftue_permission_id", multiPermission[lastPosition].id)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.multiContent.observe(viewLifecycleOwner) {
            view?.background = createGradientDrawable(it.gradient)

            it.imageDefinition.imageRef?.let { imageRef ->
                ImageLoader.loadPicassoImage(
                    image.context,
                    imageRef,
                    image,
                    DrawableIds.card_placeholder
                )
            }
            title.bindPlainText(it.title)
            description.bindText(it.description.cta.text, it.description.cta.icon)
            // The list is cleared and refilled in place rather than replaced, so multiPermissions
            // keeps pointing at the current items; an empty emission leaves zero rows.
            multiPermission.clear()
            multiPermission.addAll(it.multiPermission)
            // Every row is rebound, because no diff is computed between emissions.
            permissions.adapter?.notifyDataSetChanged()
            // For example, with isComplete false but areRequiredCompleted true, the button is
            // still enabled.
            action.isEnabled = it.isComplete || it.areRequiredCompleted
            action.bindActionButton(
                ActionModel2(it.action, it.action),
                it.isComplete,
                ButtonStyle()
            )
            // Click handlers read these lateinit values, so a click before the first emission
            // is ignored.
            ctaAction = it.action
            ctaDescription = it.description.cta
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts only when an activity is attached and a "feature" argument exists.
        activity?.apply {
            val location = arguments?.getString("feature")
            val success = arguments?.getString("success")
            // This defaults to true both when the key is absent and when arguments is null.
            val ignoreOptionals = arguments?.getBoolean("ignoreOptionals", true) ?: true
            location?.apply {
                viewModel.loadLob(this, success, ignoreOptionals)
            }
        }
    }


    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // from a container.
        return inflater
            .inflate(LayoutIds.ftue_fragment_full_multi, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action = view.findViewById(ViewIds.action)
        image = view.findViewById(ViewIds.image)
        title = view.findViewById(ViewIds.title)
        description = view.findViewById(ViewIds.description)
        permissions = view.findViewById(ViewIds.permissions)
        permissions.layoutManager = LinearLayoutManager(requireContext())
        permissions.adapter = PermissionAdapter()
        // The animator is assigned before getFtueAnimator is called, because reading the lateinit
        // field first would throw.
        setAnimator(HorizontalSlideAnimation(view.context))
        getFtueAnimator().animateIn(view)
        action.setOnClickListener(this::onActionClick)
        description.setOnClickListener(this::onDescriptionClick)
    }

    private fun onActionClick(view: View) {
        if (!::ctaAction.isInitialized) return
        // The CTA is handled before the view model is told to continue.
        super.handleCallToAction(ctaAction, false)
        viewModel.onContinue()
    }

    private fun onDescriptionClick(view: View) {
        if (::ctaDescription.isInitialized) super.handleCallToAction(ctaDescription, false)
    }


    inner class PermissionAdapter : RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {

        inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val checkbox: ImageView = itemView.findViewById(ViewIds.checkbox)
            val title: TextView = itemView.findViewById(ViewIds.title)
            val description: TextView = itemView.findViewById(ViewIds.description)
            /**
             * Replaced on every bind, so a recycled holder runs its current item's CTA; a click
             * before the first bind does nothing.
             */
            private var ctaAction: CTA? = null
            fun setCtaAction(ctaAction: CTA) {
                this.ctaAction = ctaAction
            }

            init {
                itemView.setOnClickListener {
                    ctaAction?.let {
                        // The position is stored before the CTA runs, so createFtueIntent can read
                        // the tapped row.
                        lastPosition = permissions.getChildAdapterPosition(itemView)
                        handleCallToAction(it)
                        // The view model is told only when the CTA is a deep link whose url
                        // isLocationDeepLink accepts.
                        if (it.action is Action.DeepLink && isLocationDeepLink((it.action as Action.DeepLink).url)) {
                            viewModel.markLocationPermissionRequested()
                        }
                    }

                }
            }
        }


        /**
         * Returns the selected drawable for completed items and the default one otherwise; it is
         * used as the checkbox background.
         */
        private fun getCheckboxDrawable(isChecked: Boolean): Drawable? {
            return if (isChecked) ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.ic_checkbox_selected
            ) else ContextCompat.getDrawable(requireContext(), DrawableIds.ic_checkbox_default)
        }


        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            multiPermissions[position].apply {
                // Rows run the item's actionIncomplete CTA whether or not the item is complete.
                holder.setCtaAction(action.actionIncomplete)
                holder.checkbox.background = getCheckboxDrawable(isComplete)
                holder.title.bindText(title.cta.text, title.cta.icon)
                holder.description.bindPlainText(description)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.ftue_item_full_multi_permission, parent, false
            )
            return PermissionViewHolder(view)
        }

        override fun getItemCount(): Int = multiPermissions.size
    }

    companion object {
        /**
         * The argument keys here must match the ones onCreate reads. A null successUrl leaves
         * "success" unset, so onCreate reads null for it.
         */
        fun newInstance(
            lob: String,
            successUrl: String?,
            ignoreOptionals: Boolean
        ): MultiPermissionFragment {
            return MultiPermissionFragment().apply {
                arguments = Bundle().apply {
                    putString("feature", lob)
                    successUrl?.let {
                        putString("success", it)
                    }
                    putBoolean("ignoreOptionals", ignoreOptionals)
                }
            }
        }
    }

}
