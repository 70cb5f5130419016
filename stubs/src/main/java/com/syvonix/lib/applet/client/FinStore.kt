// Stand-in for the mini-program runtime's applet-store connection (com.syvonix.lib.applet, not available): plain
// HTTP to the store server FinStoreConfig names; the system property "app.server" (the setting OKHttpHelper reads)
// points it at another base address, path and query kept. Answers are {"errcode":0,"error":"","data":...}.
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.utils.MainHandler
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

internal object FinStore {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "fin-store").apply { isDaemon = true } }

    fun url(apiServer: String?, path: String, query: Map<String, Any?>): String {
        val store = FinAppClient.finAppConfig?.finStoreConfigs?.firstOrNull()
        val server = (apiServer ?: store?.apiServer ?: "").trimEnd('/')
        val prefix = "/" + (store?.apiPrefix ?: "/api/v1/mop/").trim('/') + "/"
        val q = query.filterValues { it != null }
            .map { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }.joinToString("&")
        val full = server + prefix + path + if (q.isEmpty()) "" else "?$q"
        val base = System.getProperty("app.server")
        if (base.isNullOrEmpty()) return full
        val uri = URI.create(full)
        return base.trimEnd('/') + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
    }

    fun call(method: String, url: String, body: JSONObject?, onResult: (data: Any?, code: Int, error: String?) -> Unit) {
        executor.execute {
            var data: Any? = null
            var code = 0
            var error: String? = null
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 20000
                connection.requestMethod = method
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.outputStream.use { it.write(body.toString().toByteArray()) }
                }
                val status = connection.responseCode
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
                connection.disconnect()
                if (status !in 200..299) {
                    code = status
                    error = text.ifEmpty { "HTTP $status" }
                } else {
                    val json = JSONObject(text)
                    code = json.optInt("errcode", 0)
                    if (code == 0) data = json.opt("data") else error = json.optString("error")
                }
            } catch (e: Exception) {
                code = -1
                error = e.message
            }
            MainHandler.getHandler().post { onResult(data, code, error) }
        }
    }
}
