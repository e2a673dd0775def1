/*
 * Shows a tips dialog with two buttons; a click on either one passes the clicked view to the
 * caller's listener and then closes the dialog.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.ralreza.news.hudieyukx.R
import com.ralreza.prototype.ui.base.BaseDialog

class ReadTaskTipsDialog : BaseDialog(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: (View) -> Unit) {
            ReadTaskTipsDialog().apply {
                this.listener = listener
            }.show(fragmentManager, "ReadTaskTipsDialog")

        }
    }

    /**
     * Kept only in memory, so a dialog the framework recreates has no listener and a click just
     * dismisses it.
     */
    private var listener: ((View) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_read_task_tips
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The listener receives the clicked view, so it can tell the two buttons apart by id.
        listener?.invoke(v)
        dismiss()
    }
}
