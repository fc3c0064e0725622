package com.melsarix.social.project.love.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.bean.ImageBean
import com.melsarix.social.project.love.PhotoPickHelper
import com.melsarix.social.project.love.ui.ProjectBasicActivity

/**
 * Three-column grid of the fund description pictures on the project basic page: the pictures, then
 * an add tile while fewer than maxCount are shown. The add tile opens the photo picker; its result
 * comes back to ProjectBasicActivity under detailRequestCode and is shown through setNewData.
 */
class MoneyInfoPicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val maxCount = 9

    private val images = ArrayList<ImageBean>()

    /**
     * Replaces the shown pictures; null empties the grid.
     */
    fun setNewData(data: List<ImageBean>?) {
        images.clear()
        data?.let { images.addAll(it) }
        notifyDataSetChanged()
    }

    fun getImageList(): List<ImageBean> = images

    override fun getItemCount(): Int = if (images.size < maxCount) images.size + 1 else images.size

    override fun getItemViewType(position: Int): Int = if (position < images.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_upload_image_item else R.layout.item_upload_image_add
        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        if (position < images.size) {
            GlideApp.with(itemView.context).load(images[position].imageUrl).into(itemView.findViewById<ImageView>(R.id.iv_show_img))
            itemView.findViewById<View>(R.id.iv_delete).setOnClickListener {
                val index = holder.adapterPosition
                if (index in images.indices) {
                    images.removeAt(index)
                    notifyDataSetChanged()
                }
            }
        } else {
            itemView.setOnClickListener {
                PhotoPickHelper.startPickFromActivity(itemView.context as? Activity, ProjectBasicActivity.detailRequestCode, maxCount - images.size)
            }
        }
    }
}
