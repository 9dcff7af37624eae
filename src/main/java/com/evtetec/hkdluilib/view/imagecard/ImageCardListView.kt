/*
 * Lays out a limited number of image cards in a wrapping flex row, followed by a text card
 * counting the cards left out. XML attributes give a starting limit and spacing at inflation, but
 * bind replaces both with the display model's values and then rebuilds every child.
 */
package com.evtetec.hkdluilib.view.imagecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewImageCardListBinding
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

internal class ImageCardListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewImageCardListBinding
    private var marginEnd: Int = 0
    private var maxImageSize: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewImageCardListBinding.inflate(inflater, this, true)

        // These flex settings go on the inflated container that holds the cards; wrapping moves
        // cards that do not fit onto a new row.
        binding.container.apply {
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.STRETCH
            alignContent = AlignContent.STRETCH
        }

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ImageCardListView, 0, 0
        ).apply {
            try {
                // A missing attribute gives -1, and 3 is used only if reading throws; bind
                // overwrites this before any list is laid out.
                maxImageSize = runCatching {
                    getInteger(R.styleable.ImageCardListView_maxImage, -1)
                }.getOrElse { 3 }

                getMargin(getResourceId(R.styleable.ImageCardListView_marginSize, -1))

            } finally {
                recycle()
            }
        }
    }

    /**
     * Resolves the dimension to pixels for marginEnd, falling back to decoration_10_dp when the id
     * cannot be resolved, such as the -1 returned for an absent attribute.
     */
    private fun getMargin(@DimenRes marginSize: Int) {
        marginEnd = runCatching {
            resources.getDimensionPixelSize(marginSize)
        }.getOrElse {
            resources.getDimensionPixelSize(R.dimen.decoration_10_dp)
        }
    }

    /**
     * Counts hidden items: 5 items with a limit of 3 gives 2, while 3 or fewer gives 0.
     */
    private fun getTextCardNumber(list: List<ImageCardDisplayModel>): Int {
        return if (list.size > maxImageSize) {
            list.size - maxImageSize
        } else 0
    }

    private fun setItemList(list: List<ImageCardDisplayModel>) {
        val mList: List<ImageCardDisplayModel> = when (list.size > maxImageSize) {
            true -> {
                list.subList(fromIndex = 0, toIndex = maxImageSize)
            }
            else -> {
                list
            }
        }

        // Clearing first makes a rebind replace the cards rather than append to them.
        binding.container.removeAllViews()

        mList.mapIndexed { index, imageCardDisplayModel ->
            binding.container.addView(
                ImageCardView(context).apply {
                    bind(imageCardDisplayModel)
                    // Compares against the full list, so with 5 items and a limit of 3 all three
                    // shown cards get the end margin before the +2 card; without overflow the last
                    // card keeps default params and no margin.
                    if (index != list.lastIndex) {
                        layoutParams = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, marginEnd, 0)
                        }
                    }
                }
            )
        }

        if (list.size > maxImageSize) {
            binding.container.addView(
                TextCardView(context).apply {
                    bind(
                        displayModel = TextCardDisplayModel(
                            text = "+${getTextCardNumber(list)}"
                        )
                    )
                }
            )
        }
    }

    /**
     * Margin and limit are set first because setItemList reads both.
     */
    fun bind(imageCardListDisplayModel: ImageCardListDisplayModel) {
        this.contentDescription = imageCardListDisplayModel.contentDescriptionValue
        getMargin(imageCardListDisplayModel.itemDecorationEnd)
        this.maxImageSize = imageCardListDisplayModel.maxImageSize
        setItemList(imageCardListDisplayModel.itemList)
    }
}
