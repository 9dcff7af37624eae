/*
 * Connects an appointment scheduler to the conversation: it loads appointment images, fetches
 * available appointments for a sharing callback, and turns a confirmed appointment into a
 * structured message for the brand. The context is held weakly, so each method that needs it logs
 * an error and stops once it has been cleared. The scheduler's log output reaches the messaging
 * logger through one listener registered at construction, and the conversation callback must be
 * set before loadAppointments for results to reach the view.
 */
package ui.messaging

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import app.appointments.logging.LogLevel
import app.appointments.logging.LogListener
import app.appointments.model.Appointment
import app.documents.ImageLoader
import app.documents.LocaleManager
import app.errors.ErrorCode
import app.images.ImageTransformation
import app.logging.MessagingLogger
import app.messaging.R
import app.resources.ids.AppointmentHandler
import app.resources.ids.AppointmentScheduler
import app.sdk.SdkInstance
import app.sharing.SharingActions
import com.evdedex.api.response.model.h_2
import com.squareup.picasso.Callback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class AppointmentSchedulerHandler constructor(
    context: Context,
    private val brandId: String
) : AppointmentHandler {

    private val logTag: String = "LPAppointmentSchedulerHandler"
    /**
     * Weak so this handler does not by itself keep the context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    private var conversationViewCallback: SharingActions? = null

    /**
     * Kept in a field so the exact instance registered in init can later be unregistered; ERROR is
     * the only level logged with an error code, and any unmatched level falls back to debug.
     */
    private val logListener = LogListener { level, message ->
        when (level) {
            LogLevel.VERBOSE -> MessagingLogger.instance.verbose(logTag, message)
            LogLevel.INFO -> MessagingLogger.instance.info(logTag, message)
            LogLevel.WARNING -> MessagingLogger.instance.warn(logTag, message)
            LogLevel.ERROR -> MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, message)
            LogLevel.DEBUG -> MessagingLogger.instance.debug(logTag, message)
            else -> MessagingLogger.instance.debug(logTag, message)
        }
    }

    init {
        registerLogListener()
    }

    private fun registerLogListener() {
        AppointmentScheduler.instance.registerLogListener(logListener)
    }

    /**
     * A null or empty URL loads the bundled default image directly; otherwise the URL is fetched
     * with that same image as placeholder while loading.
     */
    override fun loadImage(imageView: ImageView, imageUrl: String?) {
        contextRef.get()?.let {
            if (imageUrl.isNullOrEmpty()) {
                ImageLoader.get(it).loadResource(R.mipmap.lp_ui_default_appt_img).transform(ImageTransformation()).placeholder(R.mipmap.lp_ui_default_appt_img).into(imageView)
            } else {
                ImageLoader.get(it).load(imageUrl).transform(ImageTransformation()).placeholder(R.mipmap.lp_ui_default_appt_img).into(imageView, ImageLoadCallback())
            }
        } ?: MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, "Context is not initialized")
    }

    /**
     * Sends two forms of the same appointment: a readable text and JSON metadata wrapped in an
     * array, with brandId passed in both of the first two argument positions.
     */
    override fun onAppointmentConfirmed(appointment: Appointment) {
        val context = contextRef.get() ?: run {
            MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, "Context is not initialized")
            return
        }

        MessagingLogger.instance.info(logTag, "User confirmed appointment: $appointment")

        val appointmentResponseMetadata = JSONObject()

        try {
            appointmentResponseMetadata.put("type", "scheduleSlot")
            appointmentResponseMetadata.put("id", appointment.id())
            // Times are milliseconds and are sent as whole seconds by integer division, so
            // 1,500,999 ms becomes 1500.
            appointmentResponseMetadata.put(
                "start",
                appointment.startTime() / 1000
            ) // from mlsec to sec

            // An end time of zero or less is treated as absent and is left out of the metadata.
            if (appointment.endTime() > 0) {
                appointmentResponseMetadata.put(
                    "end",
                    appointment.endTime() / 1000
                ) // from mlsec to sec
            }
            if (!appointment.title().isNullOrEmpty()) {
                appointmentResponseMetadata.put("title", appointment.title())
            }
            if (!appointment.description().isNullOrEmpty()) {
                appointmentResponseMetadata.put("description", appointment.description())
            }
            if (!appointment.imageUrl().isNullOrEmpty()) {
                appointmentResponseMetadata.put("imageUrl", appointment.imageUrl())
            }
        } catch (ex: JSONException) {
            // A JSON failure is only logged; the message is still sent with whatever fields were
            // already put.
            MessagingLogger.instance.error(
                logTag,
                ErrorCode.ERR_00000156,
                "Failed to generate appointment response metadata. $ex"
            )
        }

        // Create the text message
        val messageBuilder = StringBuilder()

        messageBuilder.append(appointment.title())

        // A newline follows the title or description only when it is non-empty, so missing parts
        // leave no blank lines.
        if (!TextUtils.isEmpty(appointment.title())) {
            messageBuilder.append("\n")
        }

        messageBuilder.append(appointment.description())

        if (!TextUtils.isEmpty(appointment.description())) {
            messageBuilder.append("\n")
        }

        val startTimeInMills = appointment.startTime()
        val endTimeInMills = appointment.endTime()
        val dateFormat = context.getString(R.string.lp_appointment_date_format)
        val timeFormat = context.getString(R.string.lp_appointment_time_format)
        val locale = LocaleManager.getInstance().locale()

        // The range is formatted from milliseconds with the app's date and time patterns and the
        // current locale, and again omits the end time when it is not positive.
        messageBuilder.append(
            DateTimeUtils.formatDateTimeRange(
                startTimeInMills,
                endTimeInMills,
                dateFormat,
                timeFormat,
                locale
            )
        )

        SdkInstance.getInstance().conversationContext().sendStructuredContent(
            brandId,
            brandId,
            messageBuilder.toString(),
            h_2(
                JSONArray().put(
                    appointmentResponseMetadata
                )
            )
        )
    }

    /**
     * Fetches appointments for the given data with this handler passed along, then shows a toast
     * per failure case: none available for an empty list, a loading error for a null result or any
     * exception.
     */
    fun loadAppointments(data: JSONObject) {
        val context = contextRef.get() ?: run {
            MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, "Context is not initialized")
            return
        }

        try {
            val appointmentInfo = AppointmentScheduler.instance.fetchAppointments(context, data, this)
            if (appointmentInfo == null || appointmentInfo.appointments().isEmpty()) {
                if (appointmentInfo != null && appointmentInfo.appointments().isEmpty()) {
                    Toast.makeText(context, R.string.lp_appts_none_available, Toast.LENGTH_SHORT).show()
                    MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, "Failed to load AppointmentScheduler. No appointments available")
                    return
                }

                Toast.makeText(context, R.string.lp_appts_error_loading_appts, Toast.LENGTH_SHORT).show()
                MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, "Failed to load AppointmentScheduler. LPAppointmentInfo is null")
                return
            }

            // The fallback runs when this call yields null, which includes an unset callback; the
            // appointments are then only logged as not delivered.
            conversationViewCallback?.onLpAppointmentInfo(appointmentInfo) ?: run {
                MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, "Failed to load AppointmentScheduler. conversationViewCallback is null")
                return
            }
        } catch (ex: Exception) {
            Toast.makeText(context, R.string.lp_appts_error_loading_appts, Toast.LENGTH_SHORT).show()
            MessagingLogger.instance.error(logTag, ErrorCode.ERR_00000155, "Failed to initialize AppointmentScheduler. $ex")
        }
    }

    fun setConversationViewCallback(callback: SharingActions?) {
        conversationViewCallback = callback
    }

    /**
     * Asks the conversation view to refresh when the scheduler is hidden; nothing happens if no
     * callback is set.
     */
    override fun onHide() {
        conversationViewCallback?.onRefresh()
    }

    /**
     * Removes the listener registered in init; until this runs the scheduler keeps a reference to
     * it and, since it reads logTag, to this handler.
     */
    fun unSubscribeFromAppointmentLogs() {
        MessagingLogger.instance.info(logTag, "unSubscribeToAppointmentLogs")
        AppointmentScheduler.instance.unregisterLogListener(logListener)
    }

    internal class ImageLoadCallback : Callback {
        override fun onSuccess() {}
        override fun onError(e: Exception) {}
    }

}
