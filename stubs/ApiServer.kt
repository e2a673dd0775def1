// Stand-in for the app's API server, which can't be had: answers reading/getItems from the items put into it.
package stubs

import com.ralreza.prototype.data.proto.NetProto.Response
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class ApiServer(port: Int) {
    val items = ArrayList<ReadingItem>()
    val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") {
            val rsp = Response.newBuilder()
            if (it.requestURI.path == "/reading/getItems") {
                rsp.setCode(1).data = ReadingItem.ReadingItemList.newBuilder().addAllItems(items).build().toByteString()
            } else {
                rsp.setCode(404).msg = "No such call"
            }
            val bytes = rsp.build().toByteArray()
            it.sendResponseHeaders(200, bytes.size.toLong())
            it.responseBody.use { out -> out.write(bytes) }
        }
        server.start()
    }
}
