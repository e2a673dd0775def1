/*
 * Lists the titles of reading items that a ReadTaskPresenter loads, using a NetModel and a
 * main-thread YHandler. The fragment attaches to the presenter and asks for items while its view
 * is created, and detaches when the view is destroyed. Results arrive in onItems, which appends
 * the titles and shows any exception's message in a toast.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.*
import android.widget.*
import com.ralreza.library.base.YHandler
import com.ralreza.news.hudieyukx.R
import com.ralreza.prototype.data.proto.*
import com.ralreza.prototype.network.NetModel

class ReadTaskFragment : Fragment(), ReadTaskContact.View {
    companion object {
        /**
         * The route is stored in serialized form under arg_base_route, and a null route stores a
         * null array.
         */
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment().apply {
            arguments = Bundle().apply { putByteArray("arg_base_route", route?.toByteArray()) }
        }
    }

    private val presenter by lazy { ReadTaskPresenter(NetModel(getString(R.string.base_url)), YHandler()) }
    private lateinit var titles: ArrayAdapter<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titles = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1)
        presenter.attach(this)
        presenter.getItems()
        return ListView(inflater.context).apply { adapter = titles }
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        items?.forEach { titles.add(it.title) }
        exception?.let { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
    }
}
