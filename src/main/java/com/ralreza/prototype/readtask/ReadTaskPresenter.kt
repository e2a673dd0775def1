/*
 * Fetches reading items over the network and hands the outcome to the attached view through a
 * YHandler. getItems sends a request whose callback parses the response and posts either the item
 * list or an exception under a single message code. handleMessage drops these messages while no
 * view is attached, so attach must run before results arrive.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class ReadTaskPresenter(val netModel: NetModel, val handler: YHandler) : ReadTaskContact.Presenter {

    private var view: ReadTaskContact.View? = null

    companion object {
        private const val MSG_GET_ITEMS = 1
    }

    override fun handleMessage(msg: Message) {
        val view = view ?: return
        if (msg.what == MSG_GET_ITEMS) {
            if (msg.obj is Exception) {
                view.onItems(null, msg.obj as Exception)
            } else if (msg.obj is List<*>) {
                // An obj that is neither a list nor an exception is ignored.
                view.onItems(msg.obj as List<ReadTaskProto.ReadingItem>, null)
            }
        }
    }

    override fun attach(view: ReadTaskContact.View) {
        this.view = view
        handler.addCallback(this)
    }

    override fun getItems() {
        netModel.request("reading/getItems", null, GetItemsCallback())
    }

    override fun detach() {
        handler.removeCallbacks()
    }

    inner class GetItemsCallback : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Only code 1 counts as success; any other code becomes an ApiException carrying the
            // server message.
            if (code == 1) {
                val rsp = ReadTaskProto.ReadingItem.ReadingItemList.parseFrom(data)
                // Results reach the view only through handler and handleMessage, never directly.
                handler.sendMessage(MSG_GET_ITEMS, rsp.itemsList)
            } else {
                onFailure(ApiException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            handler.sendMessage(MSG_GET_ITEMS, e)
        }
    }
}
