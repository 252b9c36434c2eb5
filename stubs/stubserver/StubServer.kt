// Stand-in for the app's server, which can't be had here: a small HTTP server on this machine that
// answers sign-in (POST auth), QR code records (GET qrcode/{id}) and the Vimeo stand-in's video
// configs (GET video/{id}) from the data file stubs/server-data.json, where "{server}" stands for
// its own address.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID

object StubServer {
    private val tokens = Collections.synchronizedSet(HashSet<String>())

    /** Starts the server on port (0: any free one) and points the app's settings at it. */
    fun start(port: Int): HttpServer {
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        val base = "http://localhost:${server.address.port}/"
        val data = JsonParser.parseString(
            File(System.getProperty("stub.data", "stubs/server-data.json")).readText()
                .replace("{server}", base)
        ).asJsonObject

        server.createContext("/auth") { exchange ->
            val login = runCatching {
                JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            }.getOrDefault(JsonObject())
            val user = data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull {
                it["email"] == login["email"] && it["password"] == login["password"]
            }
            if (user == null) {
                reply(exchange, 401, message("Wrong email or password"))
            } else {
                val token = UUID.randomUUID().toString()
                tokens += token
                val answer = JsonObject()
                answer.addProperty("accessToken", token)
                answer.add("userDetail", user["userDetail"])
                reply(exchange, 200, answer)
            }
        }
        server.createContext("/qrcode/") { exchange ->
            val id = exchange.requestURI.path.removePrefix("/qrcode/")
            val record = data.getAsJsonArray("records").map { it.asJsonObject }
                .firstOrNull { it["id"].asString == id }
            when {
                exchange.requestHeaders.getFirst("access_token") !in tokens ->
                    reply(exchange, 401, message("Sign in again"))
                record == null -> reply(exchange, 404, message("No video for this code"))
                else -> reply(exchange, 200, JsonObject().apply { add("data", record) })
            }
        }
        server.createContext("/video/") { exchange ->
            val config = data.getAsJsonObject("vimeo")[exchange.requestURI.path.removePrefix("/video/")]
            if (config == null) reply(exchange, 404, message("No such video"))
            else reply(exchange, 200, config.asJsonObject)
        }
        server.start()
        System.setProperty("app.server.url", base)
        System.setProperty("vimeo.config.url", base + "video/")
        return server
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun reply(exchange: HttpExchange, code: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
