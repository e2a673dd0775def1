/*
 * Launches the reading-task screen with an optional route, passed as serialized bytes, and shows
 * ReadTaskFragment on first creation only.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {
    companion object {

        @JvmStatic
        fun start(context: Context?, route: RouteProto.Route?) {
            val intent = Intent(context, ReadTaskActivity::class.java)
            // A null route adds no extra, so the screen starts without one.
            if (route != null) {
                intent.putExtra("arg_base_route", route.toByteArray())
            }
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments are restored by the framework after recreation, so showing one again here
        // would add a second copy.
        if (savedInstanceState != null) return
        showFragment(ReadTaskFragment.newInstance(baseRoute))
    }


}
