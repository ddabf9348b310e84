/*
 * Shows product images as tiles where the first tile is an add button and every later tile is an
 * image with a close button. A CreateProductActivity host receives add and delete requests through
 * addImages and deleteImage; with any other host these taps do nothing. Because holders are
 * recycled, each branch sets both visibilities every time.
 */
package com.qualelor.shop.ui.product.adapters

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.Image
import com.qualelor.shop.ui.product.activitites.CreateProductActivity
import com.qualelor.shop.utils.setSafeOnClickListener

class ImagesListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val imageList: List<Image>
    private val context: Activity

    constructor(context: Activity, imageList: List<Image>) {
        this.context=context
        this.imageList = imageList
    }

    /**
     * Every position uses the same layout; the add tile and the image tile differ only in which
     * child views are visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_image, parent, false)
        return SubImageViewHolder(v)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SubImageViewHolder) {
            // Position 0 shows the add tile, resetting a holder that last showed a later image, and
            // wires addImages on the host. Whatever imageList[0] holds is never loaded.
            if(position==0){
                viewHolder.layout_add_image.visibility=View.VISIBLE
                viewHolder.btn_close.visibility=View.GONE
                // Clearing cancels any pending load and empties the view, so a recycled holder
                // does not keep an old image behind the add tile.
                Glide.with(context).clear(viewHolder.imgImage)
                viewHolder.layout_add_image.setSafeOnClickListener{
                    if(context is CreateProductActivity) {
                        context.addImages()
                    }
                }
            }else{
                // Hides the add tile again for a holder that last showed position 0.
                viewHolder.layout_add_image.visibility=View.GONE
                viewHolder.btn_close.visibility=View.VISIBLE
                viewHolder.btn_close.setSafeOnClickListener{
                    if(context is CreateProductActivity) {
                        // The adapter position is passed as is, so the host's list index must
                        // match imageList.
                        context.deleteImage(position)
                    }
                }
                // A non-null uri takes precedence, so an entry carrying both loads from the uri,
                // and url is used only when uri is null.
                if (imageList[position].uri != null)
                    Glide.with(context).load(imageList[position].uri).into(viewHolder.imgImage)
                else
                    Glide.with(context).load(imageList[position].url).into(viewHolder.imgImage)
            }
        }
    }

    class SubImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Only verifies that the item layout contains the root frame
            val layout: FrameLayout = itemView.findViewById(R.id.layout)
        }
        /**
         * Views are looked up once when the holder is created, and each bind reuses them.
         */
        var imgImage: ImageView = itemView.findViewById(R.id.img_sub_image)
        var btn_close:ImageView=itemView.findViewById(R.id.btn_close)
        var layout_add_image:FrameLayout=itemView.findViewById(R.id.layout_add_sub_image)
    }
}
