/*
 * Shows appointments in a RecyclerView and keeps one row highlighted. Selection is held in two
 * places: the adapter's selectedViewHolder, and the selected appointment in AppointmentInfo, which
 * bind reads to re-highlight the row when it is bound again. A click unhighlights the previous
 * holder, highlights the clicked one and reports the appointment to AppointmentInfo. Recycling
 * clears the highlight, so a reused holder does not carry selected colors onto another
 * appointment.
 */
package appointment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.ColorIds
import app.resources.ids.StringIds
import databinding.AppointmentListItemBinding
import model.Appointment
import model.AppointmentInfo
import util.AppointmentTimeFormatter

class AppointmentListAdapter(private val lpAppointmentInfo: AppointmentInfo)
    : ListAdapter<Appointment, AppointmentListAdapter.AppointmentViewHolder>(AppointmentDiffCallback()) {

    /**
     * Unset until a highlighted row is bound or a row is clicked, which is why the click handler
     * checks isInitialized before using it.
     */
    lateinit var selectedViewHolder: AppointmentViewHolder

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current, lpAppointmentInfo)
        // bind has just highlighted this holder if its item equals the stored selection, so the
        // adapter's reference follows the selected row to whichever holder now shows it.
        if (holder.isHighlighted())
            selectedViewHolder = holder

        // The listener captures this bind's item and holder. The old holder is unhighlighted
        // before the new one is highlighted, so clicking the already selected row leaves it
        // highlighted.
        holder.itemView.setOnClickListener {
            if (::selectedViewHolder.isInitialized)
                selectedViewHolder.unhighlight()
            holder.highlight()
            lpAppointmentInfo.selectAppointment(current)
            selectedViewHolder = holder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        return AppointmentViewHolder.create(parent)
    }

    /**
     * Resets both the colors and the selected flag before the holder is reused for another
     * position.
     */
    override fun onViewRecycled(holder: AppointmentViewHolder) {
        if (holder.isHighlighted())
            holder.unhighlight()
    }

    class AppointmentViewHolder private constructor(private val binding: AppointmentListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private var selected: Boolean = false

        fun bind(item: Appointment, lpAppointmentInfo: AppointmentInfo) {
            // Read before any view changes; null means nothing is selected, so no row is
            // highlighted below.
            var formerAppointment = lpAppointmentInfo.selectedAppointment()

            // With titles hidden, the description is hidden too, whether or not the appointment
            // has one.
            if (lpAppointmentInfo.isTitleHidden()) {
                binding.appointmentTitle.visibility = View.GONE
                binding.appointmentDescription.visibility = View.GONE
            } else {
                binding.appointmentTitle.text = item.title.toString()
                if (item.description.isNullOrEmpty())
                    binding.appointmentDescription.visibility = View.GONE
                else {
                    binding.appointmentDescription.visibility = View.VISIBLE
                    binding.appointmentDescription.text = item.description.toString()
                }
            }
            val timeFormat = itemView.context.getString(StringIds.timeFormat)
            var time = AppointmentTimeFormatter.format(item.startTime, timeFormat, itemView.context)
            // An endTime of 0 or less means no end, giving just the start time; otherwise the text
            // has the form "start - end", with both parts in the same format.
            if (item.endTime > 0L)
                time += (" - " + AppointmentTimeFormatter.format(item.endTime, timeFormat, itemView.context))
            binding.appointmentTime.text = time

            // Only when the image and the title are both hidden does the time get a horizontal
            // bias of 0.5, centering it in the row.
            if (lpAppointmentInfo.isUnavailable() && lpAppointmentInfo.isTitleHidden()) {
                ConstraintSet().apply {
                    clone(binding.root)
                    setHorizontalBias(binding.appointmentTime.id, 0.5f)
                    applyTo(binding.root)
                }
            }

            // Unavailable appointments hide the image view; otherwise the image is loaded from
            // item.imageUrl into it.
            if (lpAppointmentInfo.isUnavailable())
                binding.appointmentImage.visibility = View.GONE
            else
                lpAppointmentInfo.getImageLoader().load(binding.appointmentImage, item.imageUrl)
            // If this appointment is currently selected, as on rebinding after scroll
            if (formerAppointment != null && formerAppointment == item) {
                highlight()
                selected = true
            }
        }

        /**
         * Sets the flag and the unselected colors for the background, title, description and time.
         * This mirrors highlight, so both methods must change together.
         */
        fun unhighlight() {
            selected = false
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, ColorIds.unselectedBackground))
            binding.appointmentTitle.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.unselectedText))
            binding.appointmentDescription.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.unselectedText))
            binding.appointmentTime.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.unselectedTime))
        }

        fun isHighlighted(): Boolean {
            return selected
        }

        fun highlight() {
            selected = true
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, ColorIds.selectedBackground))
            binding.appointmentTitle.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.selectedText))
            binding.appointmentDescription.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.selectedText))
            binding.appointmentTime.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.selectedTime))
        }

        companion object {
            /**
             * Inflates the layout without attaching it (attachToRoot is false), because
             * RecyclerView adds the item view itself.
             */
            fun create(parent: ViewGroup): AppointmentViewHolder {
                return AppointmentViewHolder(
                    AppointmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }
}
