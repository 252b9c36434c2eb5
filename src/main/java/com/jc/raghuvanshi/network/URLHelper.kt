package com.jc.raghuvanshi.network

/**
 * The server's addresses. The base address is the setting "app.server.url" (a system property),
 * read on each use.
 */
object URLHelper {
    /**
     * Read on each access, so a change to the property applies to the next call.
     */
    val baseUrl: String get() = System.getProperty("app.server.url", "http://localhost:8080/")
    val qrcode: String get() = baseUrl + "qrcode/"
}
