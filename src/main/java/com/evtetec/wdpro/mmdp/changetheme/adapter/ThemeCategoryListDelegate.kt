/*
 * Delegate for category rows. Each row shows a heading and a nested HorizontalThemeCategoryAdapter
 * of theme cards. The row's view holder acts as the nested adapter's DesignSelectionListener. It
 * wraps each tapped theme, its category and the nested adapter into SelectionData for the
 * SelectionInformationObserver. Binding also reports an already-selected theme as the initial
 * selection. Passing the nested adapter as the deselection listener lets the observer later
 * redraw, in the right row, a theme that lost its selection.
 */
package com.evtetec.wdpro.mmdp.changetheme.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.ThemeDeselectionListener
import com.evtetec.wdpro.mmdp.changetheme.model.ThemeCardModel
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setTextWithContentDescriptionAsHeading
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

class ThemeCategoryListDelegate :
    ViewHolderDelegate<ThemeCategoryListDelegate.DesignCategoryListViewHolder, ThemeCategoryListDelegate.Model> {

    /**
     * Read only when a view holder is created. Holders keep the observer they received, so it must
     * be set before rows are created.
     */
    var selectionInformationObserver: SelectionInformationObserver? = null

    override fun onCreateViewHolder(parent: ViewGroup): DesignCategoryListViewHolder {
        return DesignCategoryListViewHolder(parent, selectionInformationObserver)
    }

    override fun onBindViewHolder(holder: DesignCategoryListViewHolder, item: Model) {
        holder.bindModel(item)
    }

    /**
     * The nested adapter copies this list, but its cards hold these same ThemeCardModel objects. A
     * tap therefore sets selected on the models here.
     */
    class Model(val categoryName: MmdpAccessibilityText, val listOfThemes: MutableList<ThemeCardModel>) : AdapterItem {
        override fun getViewType() = VIEW_TYPE
    }

    class DesignCategoryListViewHolder(
        parent: ViewGroup,
        val selectionInformationObserver: SelectionInformationObserver?
    ) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.mmdp_item_horizontal_design_list, false)
    ),
        HorizontalThemeCategoryAdapter.DesignSelectionListener {

        /**
         * onDesignSelected reports nothing while this is null, which lasts until the first
         * bindModel.
         */
        private var model: Model? = null

        /**
         * This holder is the nested adapter's selection listener. A tap flows from the card holder
         * to this holder and then on to the observer.
         */
        private val horizontalDesignCategoryAdapter = HorizontalThemeCategoryAdapter(this)
        private val horizontalLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        private val horizontalDesignList: RecyclerView = itemView.findViewById(R.id.horizontalDesignList)
        private val categoryTitle: TextView = itemView.findViewById(R.id.categoryTitle)

        init {
            // Disable the change and processing animations
            horizontalDesignList.itemAnimator = null
            horizontalDesignList.adapter = horizontalDesignCategoryAdapter
            horizontalDesignList.layoutManager = horizontalLayoutManager
        }

        fun bindModel(model: Model) {
            this.model = model

            // Report the first selected theme of this category to the observer as the initial selection.
            categoryTitle.setTextWithContentDescriptionAsHeading(model.categoryName)
            horizontalDesignCategoryAdapter.setItemsAndNotify(model.listOfThemes)
            // Take themes A, B and C with both B and C selected: only B is reported. If none is
            // selected, the observer hears nothing for this row.
            model.listOfThemes.firstOrNull { it.selected }?.let {
                selectionInformationObserver?.updateInitialSelectedTheme(
                    SelectionData(
                        selectedTheme = it,
                        categoryModel = model,
                        deselectionListener = horizontalDesignCategoryAdapter
                    )
                )
            }
        }

        /**
         * theme comes from the tapped card, which has already set its own selected flag. The
         * category is the model from the most recent bind.
         */
        override fun onDesignSelected(theme: ThemeCardModel) {
            // tell the observer which theme was selected
            model?.let {
                selectionInformationObserver?.onNewSelection(
                    SelectionData(
                        selectedTheme = theme,
                        categoryModel = it,
                        deselectionListener = horizontalDesignCategoryAdapter
                    )
                )
            }
        }
    }

    interface SelectionInformationObserver {
        /** Called when a theme is selected in the list. */
        fun onNewSelection(newData: SelectionData)

        /** Called when binding data with the theme that is already selected. */
        fun updateInitialSelectedTheme(newData: SelectionData)
    }

    /**
     * Pairs a selected theme with its category and the adapter that draws it. An observer can
     * later call onThemeDeselected on the correct row's adapter.
     */
    data class SelectionData(
        val selectedTheme: ThemeCardModel,
        val categoryModel: Model,
        val deselectionListener: ThemeDeselectionListener
    )

    companion object {
        /**
         * Each Model reports this view type. ChangeThemeAdapter uses the same key to find this
         * delegate in its map.
         */
        const val VIEW_TYPE = 401
    }
}
