// Stand-in for the BaseRecyclerViewAdapterHelper library: a RecyclerView touch listener that reports
// a tap (down and up on the same row, within the touch slop) as a click on that row.
package com.chad.library.adapter.base.listener

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.math.abs

abstract class OnItemClickListener : RecyclerView.SimpleOnItemTouchListener() {

    private var downX = 0f
    private var downY = 0f

    abstract fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(rv.context).scaledTouchSlop
                val row = rv.findChildViewUnder(e.x, e.y)
                val position = row?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                if (position != RecyclerView.NO_POSITION && abs(e.x - downX) < slop && abs(e.y - downY) < slop) {
                    // The adapter position is passed unchanged, while the library subtracts the
                    // adapter's header count; this adapter has no headers.
                    onSimpleItemClick(rv.adapter as BaseQuickAdapter<*, *>, row, position)
                }
            }
        }
        return false
    }
}
