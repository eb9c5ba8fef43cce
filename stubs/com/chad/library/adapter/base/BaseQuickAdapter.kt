// Stand-in for the BaseRecyclerViewAdapterHelper library's 2.x API (only 3.x and later, with another
// API, are served): a RecyclerView adapter that inflates one row layout and binds each item through
// convert().
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutId: Int) : RecyclerView.Adapter<K>() {

    private var data: List<T> = emptyList()

    abstract fun convert(helper: K, item: T)

    fun setNewData(data: List<T>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * This always builds a plain BaseViewHolder and casts it to K. The library instead creates the
     * declared holder subclass by reflection.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) as K

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data[position])

    override fun getItemCount(): Int = data.size
}
