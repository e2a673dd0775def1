/*
 * Presenters attach to and detach from a view and also receive handler messages.
 */
package com.ralreza.prototype

import com.ralreza.library.base.YHandler

interface BasePresenter<V> : YHandler.Callback {
    fun attach(view: V)
    fun detach()
}

interface BaseView<T>
