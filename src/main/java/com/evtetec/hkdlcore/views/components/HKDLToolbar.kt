/*
 * A Toolbar that inflates its own title and left and right icon layout, then is configured through
 * setNavbarType or the icon builders. binding is only assigned outside the layout editor; in edit
 * mode a plain inflate is used, and any method that touches binding would throw. setNavbarType
 * changes the same left icon on each call, so icon state carries over from one call to the next.
 */
package com.evtetec.hkdlcore.views.components

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.databinding.HkdlToolbarBinding
import com.evtetec.hkdlcore.extensions.setAutoBold

class HKDLToolbar : Toolbar {

    lateinit var binding: HkdlToolbarBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (isInEditMode) {
            View.inflate(context, R.layout.hkdl_toolbar, this)
        } else {
            binding = HkdlToolbarBinding.inflate(LayoutInflater.from(context), this, true)

            with(binding) {
                toolbarTitle.setAutoBold()
            }
        }
    }

    /**
     * This only acts when the view's context is itself an Activity; any other context fails the
     * cast, and nothing happens.
     */
    private fun onBackPressed() {
        (context as? Activity)?.onBackPressed()
    }

    /**
     * Marks the button clickable before the caller's builder runs, so the builder can still
     * override that or add a listener.
     */
    private fun setImageButton(button: ImageButton, builder: (ImageButton.() -> Unit)) {
        button.run {
            isClickable = true
            builder()
        }
    }

    fun setLeftImageButton(builder: (ImageButton.() -> Unit)) {
        setImageButton(binding.toolbarIconLeft, builder)
    }

    fun setNavbarType(type: NavbarType) {
        when (type) {
            is NavbarType.Back -> {
                visibility = View.VISIBLE
                with(binding) {
                    toolbarIconLeft.apply {
                        // INVISIBLE keeps the icon's space in the layout, while isClickable
                        // follows the same flag.
                        visibility = if (type.showBackIcon) View.VISIBLE else View.INVISIBLE
                        isClickable = type.showBackIcon
                    }
                    // A null onClick falls back to the host Activity's back handling.
                    toolbarIconLeft.setOnClickListener {
                        if (type.onClick == null) onBackPressed() else type.onClick.invoke()
                    }
                    toolbarTitle.text = type.title
                }
            }
            is NavbarType.Close -> {
                visibility = View.VISIBLE
                with(binding) {
                    // The icon is changed and made visible again, whatever an earlier Back call
                    // left; setting the listener makes it clickable.
                    toolbarIconLeft.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close))
                    toolbarIconLeft.visibility = View.VISIBLE
                    toolbarIconLeft.setOnClickListener {
                        if (type.onClick == null) onBackPressed() else type.onClick.invoke()
                    }
                    toolbarTitle.text = type.title
                }
            }
            NavbarType.None -> {
                // GONE hides the whole toolbar; a later Back or Close call sets it back to
                // VISIBLE.
                visibility = View.GONE
            }
        }
    }

    fun setRightImageButton(builder: (ImageButton.() -> Unit)) {
        setImageButton(binding.toolbarIconRight, builder)
    }
}
