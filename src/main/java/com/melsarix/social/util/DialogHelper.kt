package com.melsarix.social.util

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import com.business.modulation.sdk.view.support.adapter.SheetMenuAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mylhyl.circledialog.i.b_2
import com.mylhyl.circledialog.i.c_2
import com.mylhyl.circledialog.i.d_2
import com.mylhyl.circledialog.params.ButtonParams
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.widget.GridBottomSheetDialog
import com.melsarix.social.widget.dialog.loading.LoadingDialog

object DialogHelper {

    /**
     * Only the most recently shown loading dialog is remembered; earlier ones are not tracked.
     */
    private var currentDialog: LoadingDialog? = null

    fun showDialog(context: Context): LoadingDialog? {
        return showDialogCancelable(context, true)
    }

    fun showDialogCancelable(context: Context, cancelable: Boolean): LoadingDialog? {
        currentDialog = LoadingDialog(context)
        currentDialog?.let {
            it.setCanceledOnTouchOutside(cancelable)
            it.setCancelable(cancelable)
            it.show()
        }
        return currentDialog
    }

    /**
     * An empty data list throws, because index 0 is accessed even when nothing is selected.
     */
    fun showBottomMenu(context: Context, titleRes: Int, data: List<MenuItemBean>, spanCount: Int = 1, listener: (Int) -> Unit): GridBottomSheetDialog {
        // Falls back to the first item when nothing is selected yet
        val selectedIndex = data.indexOfFirst { it.isSelected }.let { if (it == -1) 0 else it }
        // Marks the fallback item so the adapter and the data agree on the initial selection.
        data[selectedIndex].isSelected = true

        // Tracks the latest tapped item; the listener sees it only on confirm, so closing discards
        // the choice.
        var position = selectedIndex
        val adapter = SheetMenuAdapter()
        adapter.selectedPosition = position

        adapter.setNewData(data)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, p -> adapter.selectItem(p);position = p }
        return GridBottomSheetDialog.Builder(context)
                .setTitle(titleRes)
                .setAdapter(adapter)
                .setSpanCount(spanCount)
                .setListener(object : GridBottomSheetDialog.Builder.BottomSheetListener {
                    override fun onConfirm(): Boolean {
                        listener(position)
                        // Returning true from either callback lets the dialog dismiss.
                        return true
                    }

                    override fun onClose(): Boolean {
                        return true
                    }
                }).create()
    }

    /**
     * With a null activity nothing is shown, since the dialog needs its fragment manager.
     */
    fun showConfirmDialog(activity: FragmentActivity?, s: String?, onConfirm: (() -> Unit)?) {
        if (activity == null) {
            return
        }
        com.mylhyl.circledialog.d_2.b_2()?.apply {
            b(false)
            a(false)
            a(c_2 { params -> params.e = 0.72f })
            // A null message is shown as an empty string.
            a(s ?: "")
            a(d_2 { params ->
                params.f = Gravity.CENTER
                params.e = activity.resources.getColor(R.color.common_text_color)
                params.c = DisplayUtils.dpToPx(61)
            })
            // The cancel button has no action beyond closing; only confirm runs the callback.
            a("取消", null)
            b("确定", View.OnClickListener { onConfirm?.invoke() })
            b(b_2 { params ->
                styleButton(activity, params)
            })
            a(b_2 { params ->
                styleButton(activity, params)
            })
        }?.a(activity.supportFragmentManager)
    }

    /**
     * Both dialog buttons share this green, centred, 44dp style.
     */
    private fun styleButton(context: Context, params: ButtonParams) {
        params.b = context.resources.getColor(R.color.common_green)
        params.c = Gravity.CENTER
        params.d = DisplayUtils.dpToPx(44)
    }
}
