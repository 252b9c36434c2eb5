/*
 * Wraps one QRData value in a data class, which gives equality and copy.
 */
package com.jc.raghuvanshi.model

data class GetQRCode(val data: QRData)
