package com.evtetec.commerce.hkdlcommercelib.features.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceImageViewBinding

/**
 * The hero images of the product detail, DPA detail and purchase record screens: one page per
 * image URL, in the order submitted.
 */
class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    private val imageUrls = mutableListOf<String>()

    /** Replaces the shown images with these URLs. */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(urls: List<String>) {
        imageUrls.clear()
        imageUrls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = imageUrls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(CommerceImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        loadImage(imageUrls[position], holder.binding.imageView)
    }

    class ImageViewHolder(val binding: CommerceImageViewBinding) : RecyclerView.ViewHolder(binding.root)
}
