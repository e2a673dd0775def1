/*
 * Pairs the red-packet list view with its presenter. The presenter has three requests, and each
 * returns an Int. The view has three callbacks, and each takes a nullable result and a nullable
 * Exception.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto

interface HongBaoListContact {

    interface View : BaseView<Presenter> {
        /**
         * Along with the possibly null list, the view gets the append flag to decide how to use
         * it.
         */
        fun onGetList(append: Boolean, hongBaoList: List<HongBaoProto.HongBao>?, exception: Exception?)
        fun onGetLeastHongBao(hongbao: HongBaoProto.HongBao?, exception: Exception?)
        fun onQiangResult(response: HongBaoProto.QiangHongBaoResponse?, exception: Exception?)
    }

    interface Presenter : BasePresenter<View> {
        fun getList(groupId: Int, refresh: Boolean): Int

        fun getLeast(groupId: Int, leastId: Int): Int

        fun qiang(hongbaoId: Int): Int

    }
}
