/*
 * Shows a grid of image choices that subclasses supply, tracks which one is picked, and passes
 * each step to subclass hooks. Callers use show(), which stores the result callback and then runs
 * setUp() to build the layout, the grid adapter, the spacing and the listeners. Tapping a cell
 * stores its position in selectedIndex, redraws the old and new cells, enables the primary button
 * and calls onItemPicked(). Skip clears the selection, dismisses the dialog and reports false to
 * the callback. Subclasses decide what the primary button and onApply() do.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import indi.shinado.piping.utils.DisplayUtil
import com.future.launcher.hud.R
import com.ss.views.CodingTextView
import indi.shinado.piping.config.InternalConfigs

abstract class BaseTutorialDialog(
    activity: Activity,
    from: String,
    cancelable: Boolean = false,
    private val allowSkip: Boolean = true,
    fullWidth: Boolean = true
) : BaseDialog(activity, from, cancelable, R.style.MGDialog_Tutorial, fullWidth) {

    /**
     * Highlights only the cell whose position equals selectedIndex, so with the initial -1 every
     * cell is drawn plain.
     */
    private val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.layout_tutorial_item) {
        override fun convert(helper: BaseViewHolder, item: Int) {
            helper.setImageResource(R.id.item_image, item)

            val tick = helper.getView<View>(R.id.item_tick)
            if (selectedIndex == helper.adapterPosition) {
                helper.setVisible(R.id.item_boundary, true)
                tick.alpha = 0f
                tick.scaleX = 0f
                tick.scaleY = 0f
                tick.visibility = View.VISIBLE
                // The tick grows from zero scale and alpha to full over 200 ms, and the overshoot
                // carries it slightly past full size before it settles.
                tick.animate()
                    .alpha(1f)
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(200)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else {
                helper.setVisible(R.id.item_boundary, false)
                tick.visibility = View.GONE
            }
        }
    }

    val configs = InternalConfigs(activity)

    /**
     * Replaced only by show(); until then it is a no-op, so a dialog opened without show() reports
     * nothing.
     */
    var callback: (apply: Boolean) -> Unit = {}
        private set

    /**
     * -1 means nothing is picked; otherwise it is an adapter position into getItems().
     */
    var selectedIndex = -1

    abstract fun onPrimaryAction()

    abstract fun getItems(): List<Int>

    abstract val spanCount: Int

    abstract fun onSelectionReset()

    abstract val subtitlesRes: Int

    /**
     * Step number shown in the tutorial title.
     */
    abstract val stepCount: Int

    abstract fun onItemPicked()

    /**
     * notifyDataSetChanged redraws every cell so the old highlight clears before the subclass
     * undoes its own preview.
     */
    private fun resetSelection() {
        selectedIndex = -1
        adapter.notifyDataSetChanged()
        onSelectionReset()
    }

    open fun setUp() {
        setContentLayout()
        // Skippable dialogs drop full width, and the others wrap their content.
        if (allowSkip) {
            setFullWidth(false)
        } else {
            setWrapContent(true)
        }
        findViewById<TextView>(R.id.tutorial_title)?.apply {
            // For example, a stepCount of 3 appends "(3/5)" to the tutorial string, and the total
            // of 5 is fixed.
            text = this@BaseTutorialDialog.context.getString(R.string.tutorial) + "($stepCount/5)"
        }
        // The array must hold at least two entries, because indexes 0 and 1 are read without a
        // check.
        val subtitles = context.resources.getStringArray(subtitlesRes)
        findViewById<TextView>(R.id.tutorial_subtitle)?.text = subtitles[0]
        findViewById<TextView>(R.id.tutorial_subtitle2)?.text = subtitles[1]
        val earnButton = findViewById<View>(R.id.btn_earn_points)
        // Kept disabled until the first cell is tapped.
        earnButton?.isEnabled = false

        findViewById<CodingTextView>(R.id.button_ctv)?.apply {
            typeText(this@BaseTutorialDialog.context.getString(R.string.apply)) {}
        }
        val rv = findViewById<RecyclerView>(R.id.tutorial_rv)
        rv?.layoutManager = GridLayoutManager(context, spanCount)
        adapter.setNewData(getItems())
        rv?.adapter = adapter

        val decoration = object : RecyclerView.ItemDecoration() {
            // With 3 dp converting to 9 px, each cell gets 18 px above it and 4 px on each side,
            // since 9/2 truncates.
            private val offset: Int = DisplayUtil.dip2px(context, 3f)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = offset * 2
                outRect.left = offset / 2
                outRect.right = offset / 2
            }
        }

        rv?.addItemDecoration(decoration)
        rv?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // The previous index is saved before it is overwritten so its cell can be redrawn
                // without the tick.
                val oldIndex = selectedIndex
                selectedIndex = position

                earnButton?.isEnabled = true
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(oldIndex)
                // Logs "<from>_preview" on every tap, including repeat taps on the same cell.
                ThemePrefix.logEvent(context, "${from}_preview")

                onItemPicked()
            }
        })

        earnButton?.setOnClickListener {
            onPrimaryAction()
        }

        findViewById<View>(R.id.btn_skip)?.apply {
            setOnClickListener {
                resetSelection()
                dismiss()
                callback(false)
            }
        }

        refreshStyle()

        // Runs after all listeners are wired, so hiding skip also hides its handler, and the first
        // subtitle set above is replaced.
        if (!allowSkip) {
            findViewById<View>(R.id.btn_skip)?.visibility = View.GONE
            findViewById<View>(R.id.tutorial_title)?.visibility = View.GONE
            findViewById<TextView>(R.id.tutorial_subtitle)?.setText(R.string.config)
        }
    }

    /**
     * Settings are written through as they are picked, so keeping the choice only closes the step.
     */
    fun saveChanges() {
        dismiss()
    }

    open fun setContentLayout() {
        setContentView(R.layout.dialog_tutorial_selections_rv)
    }

    /**
     * The skip-all handler set below replaces the one from setUp() and does not call the callback.
     */
    fun show(skipAll: Boolean, then: (applyStyle: Boolean) -> Unit = {}) {
        callback = then
        setUp()

        if (skipAll) {
            findViewById<TextView>(R.id.btn_skip)?.apply {
                setText(R.string.skip_all)
                this.setOnClickListener {
                    resetSelection()
                    dismiss()
                    ThemePrefix.logEvent(this@BaseTutorialDialog.context, "${from}_skip_all")
                }
            }
        }
    }

    /**
     * Undoes the subclass preview without calling the callback.
     */
    override fun onBack() {
        onSelectionReset()
    }

    override fun onLoad() {
        super.onLoad()

        // Strips "TTRL" from the tag, so a from of "TTRL_RS" logs "_RS_load".
        ThemePrefix.logEvent(context, "${from.replace("TTRL", "")}_load")
    }
}
