/*
 * Shared mutable holders for the LIVE, PREVIOUS, UPCOMING and STARTED strings.
 */
package com.jc.raghuvanshi.network

object UrlConstants {
    var kLIVE: String = "LIVE"
    var kPREVIOUS: String = "PREVIOUS"
    var kUPCOMING: String = "UPCOMING"
    var kSTARTED: String = "STARTED"
}
