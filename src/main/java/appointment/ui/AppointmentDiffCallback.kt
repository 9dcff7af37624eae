/*
 * Lets the list adapter's DiffUtil match appointments by id, then rebind a matched row only when
 * equals reports that its contents changed.
 */
package appointment.ui

import androidx.recyclerview.widget.DiffUtil
import model.Appointment

class AppointmentDiffCallback : DiffUtil.ItemCallback<Appointment>() {
    override fun areItemsTheSame(oldItem: Appointment, newItem: Appointment): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Appointment, newItem: Appointment): Boolean {
        return oldItem == newItem
    }
}
