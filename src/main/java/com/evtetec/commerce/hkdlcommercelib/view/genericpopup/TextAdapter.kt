/*
 * Shows a list of CharSequence lines for the generic pop-up's content, one plain TextView per
 * line. Replacing textList rebinds every row, and each bind applies the font, size and colour in
 * code rather than through a layout file.
 */
package com.evtetec.commerce.hkdlcommercelib.view.genericpopup

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.di2.ColorIds as Colors
import app.di2.DimenIds as Dimens
import app.di2.FontIds as Fonts

/**
 * A RecyclerView adapter for texts.
 */
class TextAdapter() : RecyclerView.Adapter<TextAdapter.ViewHolder>() {
    var textList: List<CharSequence> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Any assignment, even of an equal list, refreshes every row; no item diffing is done.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.apply {
            text = textList[position]
            typeface = ResourcesCompat.getFont(context, Fonts.twdc_font_roman)
            // getDimension already returns pixels, so the size is set in PX units to keep it from
            // being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(Dimens.font_size_14))
            setTextColor(ContextCompat.getColor(context, Colors.hyperion_slate_900))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored: every row is the same full-width TextView whose height follows its
        // text.
        return TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { ViewHolder(it) }
    }

    override fun getItemCount(): Int = textList.size

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
