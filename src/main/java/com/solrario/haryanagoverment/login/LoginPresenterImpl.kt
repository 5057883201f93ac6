/*
 * Posts an email and password as a URL-encoded form on a background thread, parses the JSON reply
 * and reports to a listener on the context's main thread. A true "status" calls onSuccess with the
 * "name" field passed through CasesensativeUttils. Otherwise onFail gets "message".
 */
package com.solrario.haryanagoverment.login

import android.content.Context
import android.os.Handler
import io.agora.tutorials1v1vcall.utils.CasesensativeUttils
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder.encode

class LoginPresenterImpl(private val context: Context, private val listener: LoginListener) {

    fun getLoginResult(url: String, email: String, password: String) {
        Thread {
            val result = try {
                // The property eventportal.url, when set, replaces the url's scheme and host.
                val connection = URL(System.getProperty("eventportal.url")?.plus(URL(url).file) ?: url).openConnection()
                // Enabling output makes an HTTP connection send a POST, with the form below as its
                // body.
                connection.doOutput = true
                connection.outputStream.write("email=${encode(email, "UTF-8")}&password=${encode(password, "UTF-8")}".toByteArray())
                val json = JSONObject(connection.inputStream.reader().readText())
                if (json.getBoolean("status")) {
                    val dealerName = CasesensativeUttils().getString(json.getString("name"))
                    Runnable { listener.onSuccess(dealerName) }
                } else Runnable { listener.onFail(json.optString("message")) }
            } catch (e: Exception) {
                // Network, HTTP and JSON errors, such as a missing "status" or "name" key, all end
                // here with the exception's message.
                Runnable { listener.onFail(e.message) }
            }
            // Posting to the main looper lets the listener touch views, which is why each branch
            // above only builds a Runnable.
            Handler(context.mainLooper).post(result)
        }.start()
    }
}
