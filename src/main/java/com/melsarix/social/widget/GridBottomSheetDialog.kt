/*
 * Builds a bottom sheet dialog with a title, a grid RecyclerView spaced by 10dp, and close and
 * confirm buttons. Builder setters only store values; create inflates the layout and wires
 * everything, so setters must come before create.
 */
package com.melsarix.social.widget

import android.content.Context
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.ui.view.GridSpaceDecoration
import com.melsarix.social.util.DisplayUtils

/**
 * The private constructor leaves Builder.create, with its fixed sheet theme, as the only way to
 * get an instance.
 */
class GridBottomSheetDialog private constructor(context: Context?, theme: Int) :
    BottomSheetDialog(context, theme) {

    class Builder(private val context: Context) {

        private var title = ""

        private var adapter: RecyclerView.Adapter<*>? = null

        /**
         * The default of 1 gives a single column; GridLayoutManager rejects values below 1.
         */
        private var spanCount = 1

        private var listener: BottomSheetListener? = null

        /**
         * Each callback returns true to dismiss the dialog after the tap, or false to keep it
         * open.
         */
        interface BottomSheetListener {
            fun onClose(): Boolean
            fun onConfirm(): Boolean
        }

        fun setTitle(titleResId: Int): Builder {
            this.title = context.getString(titleResId)
            return this
        }

        fun setListener(listener: BottomSheetListener): Builder {
            this.listener = listener
            return this
        }

        fun setAdapter(adapter: RecyclerView.Adapter<*>?): Builder {
            this.adapter = adapter
            return this
        }

        fun setSpanCount(spanCount: Int): Builder {
            this.spanCount = spanCount
            return this
        }

        fun create(): GridBottomSheetDialog {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet2, null)
            val dialog = GridBottomSheetDialog(context, R.style.BottomSheetDialog2Style)
            dialog.setContentView(view)
            // The sheet behavior is looked up on the container that setContentView placed the view
            // in, not on the inflated view itself.
            val parent = view.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            // The sheet cannot be hidden by swiping it down.
            behavior.isHideable = false

            val textView: TextView = view.findViewById(R.id.tv_title)
            textView.text = title

            val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
            recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            recyclerView.adapter = adapter
            val space = DisplayUtils.dp2px(10)
            recyclerView.addItemDecoration(GridSpaceDecoration(space))
            // Without a listener at create time, neither button gets a click handler, so taps on
            // them do nothing.
            if (listener != null) {
                view.findViewById<ImageView>(R.id.ic_close).setOnClickListener {
                    if (listener!!.onClose()) {
                        dialog.dismiss()
                    }
                }
                view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                    if (listener!!.onConfirm()) {
                        dialog.dismiss()
                    }
                }
            }
            return dialog
        }
    }

}
