/*
 * Robolectric tests open ReadTaskActivity through start() and check it against an ApiServer that
 * listens on base_url's port. Replies arrive on background threads, so await keeps idling the main
 * looper until the expected state appears.
 */
package com.ralreza.prototype

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ListView
import com.ralreza.news.hudieyukx.R
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.readtask.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import stubs.ApiServer

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val host = Robolectric.setupActivity(Activity::class.java)
    /**
     * base_url must name an explicit port, and the server binds that port on 127.0.0.1.
     */
    private val server = ApiServer(java.net.URL(host.getString(R.string.base_url)).port)

    /**
     * Each test stops its server so that the next test's server can bind the same port.
     */
    @After
    fun stop() = server.server.stop(0)

    /**
     * Tries up to 500 times, 10 ms apart (about five seconds), and runs posted main-thread work on
     * each round. It fails the test if done never becomes true.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        Assert.fail()
    }

    /** The read-task screen, opened through start() as the host would. */
    private fun readTask(): ReadTaskActivity {
        ReadTaskActivity.start(host, null)
        return Robolectric.buildActivity(ReadTaskActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun listsItemTitles() {
        server.items += listOf("a", "b").map { ReadingItem.newBuilder().setTitle(it).build() }
        val list = readTask().supportFragmentManager.fragments[0].view as ListView
        await { list.adapter.count == 2 && list.adapter.getItem(1) == "b" }
    }

    @Test
    fun showsFailure() {
        // With the server down, the connection is refused and its message appears in a toast.
        server.server.stop(0)
        readTask()
        await { getTextOfLatestToast() == "Connection refused" }
    }

    @Test
    fun tipsDialogHandsClickedButtonOnAndCloses() {
        val manager = readTask().supportFragmentManager
        var clicked: View? = null
        ReadTaskTipsDialog.show(manager) { clicked = it }
        manager.executePendingTransactions()
        val btn2 = manager.fragments[1].view!!.findViewById<View>(R.id.btn2)
        btn2.performClick()
        manager.executePendingTransactions()
        Assert.assertSame(btn2, clicked)
        // Only the read-task fragment remains, which shows the dialog closed after the click.
        Assert.assertEquals(1, manager.fragments.size)
    }
}
