/*
 * Extension helpers for view-tree search, keyboard control, six-box OTP entry with SMS user
 * consent, error-body parsing and text styling. For OTP entry, applyPinsHandling wires the boxes
 * and starts SMS consent. The receiver from createSMSReceiverOnStart, once passed to
 * registerSMSReceiver, launches the consent screen and writes the six-digit code into a
 * caller-chosen EditText.
 */
package com.evtetec.hkdlprofile.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtetec.hkdlprofile.network.apiModels.BaseResponse
import com.evtetec.wdpro.support.widget.Loader
import com.google.android.gms.common.api.Status
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import androidx.activity.result.contract.ActivityResultContracts
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Pre-order depth-first walk: the receiver comes first, then each child's whole subtree in index
 * order; a view that is not a ViewGroup yields a one-item list.
 */
fun View.allViews(): List<View> {
    val list = mutableListOf<View>()
    list.add(this)
    if (this is ViewGroup) {
        (0 until childCount).forEach {
            val child = getChildAt(it)
            list.addAll(child.allViews())
        }
    }
    return list
}

/**
 * Chains the boxes so typing moves forward, delete moves back, a multi-character paste is spread
 * one character per box, and a six-character join triggers onEnterSixPins.
 */
fun List<EditText>.applyPinsHandling(activity: FragmentActivity, onEnterSixPins: (String) -> Unit) {

    forEachIndexed { index, editText ->
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.isNotEmpty() == true && index < size - 1) {
                    val nextEditText = get(index + 1)
                    nextEditText.requestFocus()
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Both the down and up events of delete are consumed, so the default deletion never runs;
        // on key-down an empty box sends focus back and a filled box is cleared.
        editText.setOnKeyListener { view, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_DEL) {

                if (event.action != KeyEvent.ACTION_DOWN) {
                    // The matching key-up is consumed with no further action.
                } else if ((view as EditText).text?.isEmpty() == true) {
                    if (index > 0) {
                        val previousEditText = get(index - 1)
                        previousEditText.requestFocus()
                    }
                } else {
                    view.text?.clear()
                }
                true
            } else {
                false
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Two or more characters in one box are treated as a paste, and box i keeps only
                // character i: pasting "123456" into the first box leaves "1" to "6" in boxes 0 to
                // 5, and boxes past the string's length end up empty.
                if (s.length >= 2) {
                    s.toString().run {
                        this@applyPinsHandling.forEachIndexed { index, editText ->
                            editText.text.clear() // Clear existing input
                            editText.append(this.drop(index).take(1))
                        }
                    }
                }
            }
        })
    }

    // Get OTP if there are six digits entered
    lastOrNull()?.apply {
        // Only the last box carries this watcher; on each change it joins the text of every box
        // and fires once the total is exactly six characters, hiding the keyboard first.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val otp = joinToString(separator = "", transform = { it.text.toString() })
                if (otp.length == 6) {
                    LogInstrumentation.d("OTP", "OTP entered")
                    this@apply.hideKeyboard()
                    onEnterSixPins(otp)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // Listens for one SMS from any sender, since the sender is null; the message arrives through
    // the SMS_RETRIEVED broadcast handled by the receiver from createSMSReceiverOnStart.
    val smsClient = SmsRetriever.getClient(activity)
    smsClient.startSmsUserConsent(null)
}

/**
 * Empties every box, then focuses the first one while keeping the keyboard hidden.
 */
fun List<EditText>.clearInput() {
    forEach {
        it.setText("")
    }
    firstOrNull()?.apply {
        requestFocus()
        hideKeyboard()
    }
}

/**
 * Calls registerForActivityResult, so this must run before the fragment is started, as that API
 * requires; the returned receiver still has to be passed to registerSMSReceiver.
 */
fun Fragment.createSMSReceiverOnStart(editText: () -> EditText?): BroadcastReceiver {
    val waitForSMSResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {

            val intent: Intent? = it.data
            intent?.run {
                val msg = getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                msg?.let {
                    // Takes the first run of six digits: "Your code 123456, valid 5 min" gives
                    // "123456"; a message without one leaves the box untouched.
                    val otp = """[0-9]{6}""".toRegex()
                        .find(it)
                        ?.value

                    otp?.let {
                        activity?.runOnUiThread {
                            editText()?.setText(otp)
                        }
                    }
                }
            }
        }
    }

    return object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val extras: Bundle = intent?.extras ?: return

            // Only status code 0 launches the consent intent; any other status, or an extra that
            // is not a Status, is ignored.
            when ((extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status)?.statusCode) {
                // Success status code
                0 -> {
                    // Get consent intent
                    val consentIntent = extras.getParcelable<Intent?>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    consentIntent?.run {
                        activity?.runOnUiThread {
                            waitForSMSResultLauncher.launch(consentIntent)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Only senders holding the given permission can deliver to this receiver; nothing is registered
 * while the fragment has no activity.
 */
fun Fragment.registerSMSReceiver(receiver: BroadcastReceiver) {
    activity?.registerReceiver(
        receiver,
        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
        "com.google.android.gms.auth.api.phone.permission.SEND",
        null
    )
}

fun Activity.findLoader(): Loader? {
    return (window.decorView.allViews().find { it is Loader } as? Loader)
}

/**
 * The receiver is checked first, so a view that is itself a T returns itself.
 */
inline fun <reified T : View> View.firstChildOrNull(): T? {
    var child: T? = null
    val views: List<View> = allViews()
    for (view in views) {
        if (view is T) {
            child = view
            break
        }
    }
    return child
}

fun View.focusAndShowKeyboard() {
    /**
     * This is to be called when the window already has focus.
     */
    fun View.showTheKeyboardNow() {
        if (isFocused) {
            // Posting lets the focus change settle before the input method is asked to show.
            post {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    requestFocus()
    if (hasWindowFocus()) {
        // No need to wait for the window to get focus.
        showTheKeyboardNow()
    } else {
        // We need to wait until the window gets focus.
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            // Focus losses are ignored; the listener is removed after the first gain, so it fires
            // once.
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    this@focusAndShowKeyboard.showTheKeyboardNow()
                    // Remove this listener once done.
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

/**
 * Consumes the body's source; Moshi throws on malformed JSON, and a literal JSON null yields null.
 */
fun ResponseBody.getErrorResponse(): BaseResponse<Any>? {
    val source = this.source()
    val type = Types.newParameterizedType(
        BaseResponse::class.java,
        Any::class.java
    )
    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<BaseResponse<Any>>(type)
        .fromJson(source)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Calls setSpan for every span at each non-overlapping occurrence of text, searching left to
 * right, and returns a copy; a null or empty text returns the receiver itself.
 */
fun Spannable.modify(text: String?, spans: List<Any>): Spannable {
    if (text.isNullOrEmpty())
        return this

    val spannable = SpannableString(this)
    var searchFrom = 0
    while (searchFrom >= 0) {
        val startIndex = toString().indexOf(text, searchFrom)
        if (startIndex >= 0) {
            spans.forEach {
                spannable.setSpan(it, startIndex, startIndex + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Resuming after the match keeps occurrences non-overlapping: in "aaaa", "aa" matches
            // at 0 and 2, searchFrom becomes 4, and indexOf then returns -1, which ends the loop.
            searchFrom = startIndex + text.length
        } else {
            searchFrom = startIndex
        }
    }
    return spannable
}

/**
 * Normal weight when HKDLProfileUtils.getLocale() is empty, bold otherwise, keeping the current
 * typeface family.
 */
fun TextView.setAutoBold() {

    if (HKDLProfileUtils.getLocale().isEmpty()) {
        setTypeface(this.typeface, Typeface.NORMAL)
    } else {
        setTypeface(this.typeface, Typeface.BOLD)
    }
}
