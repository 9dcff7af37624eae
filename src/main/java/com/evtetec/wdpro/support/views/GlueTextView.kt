package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.di2.RendererHolder
import app.glue.GlueTextLocalizer
import javax.inject.Inject

class GlueTextView constructor(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    init {
        // Injection must run first: setText drops text until glueTextUtil is set, so swapping
        // these two calls would leave the view empty.
        init()
        setTextFromAttributes(context, attrs)
    }

    private fun setTextFromAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        setText(array.getText(0))
        array.recycle()
    }

    /**
     * Fails with a cast exception if the application context does not implement
     * RendererHolder.
     */
    private fun init() {
        (context?.applicationContext as RendererHolder).renderer.bindText(this)
    }

    // Text set before injection (e.g. from the super constructor) is ignored; the XML text is reapplied after injection.
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (this::glueTextUtil.isInitialized) {
            super.setText(if (text == null) text else glueTextUtil.getText(text.toString()), type)
        }
    }
}
