// Stand-in for the BaseRecyclerViewAdapterHelper library: a view holder that finds a row's views by id.
package com.chad.library.adapter.base

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * This throws when the id is missing, whereas the library's findViewById lookup returns null.
     */
    fun <V : View> getView(id: Int): V = itemView.requireViewById(id)

    fun setImageResource(id: Int, resId: Int): BaseViewHolder {
        getView<ImageView>(id).setImageResource(resId)
        return this
    }

    fun setVisible(id: Int, visible: Boolean): BaseViewHolder {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }
}
