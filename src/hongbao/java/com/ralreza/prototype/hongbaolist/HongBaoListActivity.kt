/*
 * Opens a screen for one red-packet group. start packs the group into the intent as protobuf bytes
 * under arg_hongbao_group, and adds the route only when one is given. onCreate passes those group
 * bytes and baseRoute to a new list fragment.
 */
package com.ralreza.prototype.hongbaolist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

/**
 * 红包列表Activity
 */
class HongBaoListActivity : BaseActivity() {

    companion object {
        fun start(context: Context, route: RouteProto.Route?, group: HongBaoProto.HongBaoGroup) {
            val intent = Intent(context, HongBaoListActivity::class.java)
            intent.putExtra("arg_hongbao_group", group.toByteArray())
            if (route != null) {
                intent.putExtra("arg_base_route", route.toByteArray())
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is built only on a fresh launch, so an activity recreated with saved state
        // skips this.
        if (savedInstanceState == null) {
            showFragment(HongBaoListFragment.newInstance(baseRoute, intent.getSerializableExtra("arg_hongbao_group")))
        }
    }

}
