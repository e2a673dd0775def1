/*
 * Posts protobuf bodies over HTTP on a new thread for each call and parses each reply as a
 * NetProto.Response. The NetCallback is called on that background thread: onFailure on an
 * IOException, otherwise onSuccess with the response's code, message and data, and a null cache
 * key.
 */
package com.ralreza.prototype.network

import com.google.protobuf.MessageLite
import com.ralreza.prototype.data.proto.NetProto
import java.io.IOException
import java.net.*
import kotlin.concurrent.thread

interface NetCallback {
    fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?)
    fun onFailure(e: Exception)
}

class NetModel(private val baseUrl: String) {
    private var requests = 0

    /** Posts the body to baseUrl + path off the main thread; returns the request's number. */
    fun request(path: String, body: MessageLite?, callback: NetCallback): Int {
        thread {
            val rsp = try {
                val conn = URL(baseUrl + path).openConnection() as HttpURLConnection
                conn.doOutput = true
                // Writing to the output stream makes the request a POST, and a null body is sent
                // as an empty one.
                conn.outputStream.use { it.write(body?.toByteArray() ?: ByteArray(0)) }
                NetProto.Response.parseFrom(conn.inputStream)
            } catch (e: IOException) {
                return@thread callback.onFailure(e)
            }
            callback.onSuccess(rsp.code, rsp.msg, rsp.data.toByteArray(), null)
        }
        return ++requests
    }
}
