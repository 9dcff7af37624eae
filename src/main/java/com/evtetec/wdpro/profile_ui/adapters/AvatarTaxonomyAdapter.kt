/*
 * Shows avatar categories as rows, each with a title and a horizontal list of that category's
 * characters drawn by a CharactersAdapter. Child adapters are cached per category position so that
 * onCharacterClicked can reach them later and refresh single cells. Selection is kept in two
 * places, the isSelected flag on each Character and the selectedCharacter positions, and
 * onCharacterClicked updates both together.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.OnItemClickListener
import com.evtetec.wdpro.profile_ui.model.AvatarTaxonomy

internal class AvatarTaxonomyAdapter(
    private val categories: List<AvatarTaxonomy>,
    private val itemClickListener: OnItemClickListener,
    private var selectedCharacter: SelectedCharacter
) : RecyclerView.Adapter<AvatarTaxonomyAdapter.CategoryViewHolder>() {

    private lateinit var recyclerView: RecyclerView
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Filled lazily in onBindViewHolder and never cleared, so a category not yet bound has no
     * entry and its refresh calls are skipped by the ?. calls.
     */
    private val charactersAdapter = mutableMapOf<Int, CharactersAdapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avatar_taxonomy_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val avatarTaxonomy = categories[position]
        holder.avatarTaxonomyTitle.text = avatarTaxonomy.name

        // getOrPut reuses the cached adapter on rebind, so the instance notified by
        // onCharacterClicked is the one attached to the row.
        val adapter = charactersAdapter.getOrPut(position) {
            CharactersAdapter(avatarTaxonomy.characters, avatarTaxonomy, categories.indexOf(avatarTaxonomy), itemClickListener)
        }

        recyclerView = holder.recyclerView
        val layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.isItemPrefetchEnabled = false
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Every row shares one pool, so character views can be reused across categories.
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.itemAnimator = null
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Example: previous (0,2), click (1,3) clears character 2 of category 0, refreshes it, sets
     * character 3 of category 1, refreshes it, and stores (1,3).
     */
    fun onCharacterClicked(categoryPosition: Int, characterPosition: Int) {

        // A negative character position means no previous selection, so there is nothing to clear.
        if (selectedCharacter.characterPosition >= 0) {
            categories.get(selectedCharacter.categoryPosition).characters[selectedCharacter.characterPosition].isSelected = false
            charactersAdapter[selectedCharacter.categoryPosition]?.notifyItemChanged(selectedCharacter.characterPosition)
        }
        categories.get(categoryPosition).characters[characterPosition].isSelected = true
        charactersAdapter[categoryPosition]?.notifyItemChanged(characterPosition)
        selectedCharacter = SelectedCharacter(categoryPosition, characterPosition)

    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarTaxonomyTitle: TextView = view.findViewById(R.id.tvAvatarTaxonomyTitle)
        val recyclerView: RecyclerView = view.findViewById(R.id.rvHorizontal)


    }
}
