package com.ralreza.library.base

import android.os.*

/** Hands each message, on the main thread, to the callbacks added to it. */
class YHandler : Handler(Looper.getMainLooper()) {
    interface Callback {
        fun handleMessage(msg: Message)
    }

    private val callbacks = ArrayList<Callback>()

    fun addCallback(callback: Callback) = callbacks.add(callback)

    fun removeCallbacks() {
        callbacks.clear()
        removeCallbacksAndMessages(null)
    }

    fun sendMessage(what: Int, obj: Any?) = sendMessage(obtainMessage(what, obj))

    override fun handleMessage(msg: Message) = callbacks.forEach { it.handleMessage(msg) }
}
