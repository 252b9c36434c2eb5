/*
 * Holds an id, a QR code URL and a video URL, all required and read-only.
 */
package com.jc.raghuvanshi.model

data class QRData(val id: String,
                    val qrCodeUrl: String,
                    val videoUrl: String)
