/*
 * Binds one category's characters to circular image cells, shows a background behind the selected
 * one, and reports taps through OnItemClickListener with the category position it was built with
 * and the tapped cell position. It never changes selection itself; it only reads isSelected, so
 * the owner must set the flag and call notifyItemChanged before a cell redraws.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.OnItemClickListener
import com.evtetec.wdpro.profile_ui.model.AvatarTaxonomy
import com.evtetec.wdpro.profile_ui.model.Character
import com.evtetec.wdpro.service.model.Media
import util.CircleCropTransform
import com.squareup.picasso.Picasso

internal class CharactersAdapter(
    private val characters: List<Character>,
    private val category: AvatarTaxonomy,
    private val categoryPosition: Int,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<CharactersAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCharacter: ImageView = view.findViewById(R.id.ivCharacter)
        val viewAvatarBackground: View = view.findViewById(R.id.viewAvatarBackground)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.character_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val character = characters[position]
        // Image comes from the "characterSmall" media entry; a missing entry gives no URL.
        val characterSmallMedia = character.media["characterSmall"] as Media?
        val characterSmallUrl = characterSmallMedia?.url ?: ""
        // The default avatar drawable shows while loading and on failure; fit() scales to the view
        // size before the circle crop.
        Picasso.get().load(characterSmallUrl)
            .placeholder(R.drawable.defaut_avatar_selector)
            .error(R.drawable.defaut_avatar_selector)
            .fit()
            .transform(CircleCropTransform())
            .into(holder.ivCharacter)

        // Spoken label joins the character name with its category name.
        holder.ivCharacter.contentDescription = "${character.name} ${category.name}"
        // INVISIBLE rather than GONE keeps the background's space, so cell size stays the same
        // when selection changes.
        holder.viewAvatarBackground.visibility = if (character.isSelected) View.VISIBLE else View.INVISIBLE

        holder.ivCharacter.setOnClickListener {
            listener.onItemClick(character, categoryPosition, position)
        }
    }

    override fun getItemCount() = characters.size
}
