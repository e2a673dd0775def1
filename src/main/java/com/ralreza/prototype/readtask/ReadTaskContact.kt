/*
 * Defines the contract between the reading-items screen and the presenter that fetches items.
 */
package com.ralreza.prototype.readtask

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto

interface ReadTaskContact {

    interface View : BaseView<Presenter> {
        /**
         * ReadTaskPresenter always passes exactly one non-null argument.
         */
        fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?)
    }

    interface Presenter : BasePresenter<View> {
        fun getItems()
    }
}
