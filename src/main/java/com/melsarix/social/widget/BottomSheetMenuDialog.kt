/*
 * Builds a bottom-sheet dialog with a title, a grid RecyclerView showing the given adapter, and
 * close and confirm controls. Callers chain the setters on BottomSheetMenuBuilder and then call
 * build. build inflates the layout, wires the views from the stored fields and returns the dialog
 * without showing it. The constructor is private, so the builder is the only way to create one.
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
import com.melsarix.social.ui.view.SpacingItemDecoration
import com.melsarix.social.util.DisplayUtils

class BottomSheetMenuDialog private constructor(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    class BottomSheetMenuBuilder(private val context: Context) {

        private var listener: MenuActionListener? = null
        private var adapter: RecyclerView.Adapter<*>? = null
        /**
         * Stays empty unless setTitle is called, in which case the title view shows nothing.
         */
        private var title: String = ""
        /**
         * Used as the grid span count; GridLayoutManager rejects values below 1.
         */
        private var columns = 1

        fun setListener(listener: MenuActionListener): BottomSheetMenuBuilder {
            this.listener = listener
            return this
        }

        fun setAdapter(adapter: RecyclerView.Adapter<*>?): BottomSheetMenuBuilder {
            this.adapter = adapter
            return this
        }

        fun setTitle(titleResId: Int): BottomSheetMenuBuilder {
            this.title = context.getString(titleResId)
            return this
        }

        fun setColumns(columns: Int): BottomSheetMenuBuilder {
            this.columns = columns
            return this
        }

        fun build(): BottomSheetMenuDialog {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet2, null)
            val dialog = BottomSheetMenuDialog(context, R.style.BottomSheetDialog2Style)
            dialog.setContentView(view)
            // The sheet behaviour sits on the container that setContentView put the view into, so
            // this call must come after setContentView. Turning off hiding stops the sheet from
            // being dragged away.
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view.parent as View)
            behavior.isHideable = false
            val titleView: TextView = view.findViewById(R.id.tv_title)
            titleView.text = title
            val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
            recyclerView.layoutManager = GridLayoutManager(context, columns)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(SpacingItemDecoration(DisplayUtils.dp2px(10)))
            // Without a listener neither control gets a click handler, so only the dialog's own
            // cancel handling can close it. A callback that returns false keeps the sheet open.
            // The handlers read the listener field when clicked, not when build runs.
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

        interface MenuActionListener {
            fun onConfirm(): Boolean
            fun onClose(): Boolean
        }
    }

}
