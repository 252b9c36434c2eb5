package com.jc.raghuvanshi.qrCode

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jc.raghuvanshi.activity.VideoActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Opens the camera scanner at once; a scanned code opens its video, and a cancelled scan closes
 * this screen.
 */
class QRCodeActivity : AppCompatActivity() {

    private val scanner = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let {
            startActivity(Intent(this, VideoActivity::class.java).putExtra("videoId", it))
        }
        // Finishes whether or not a code was read.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the earlier scan's result still arrives, and a
        // second launch would open another scanner.
        if (savedInstanceState == null) {
            scanner.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE))
        }
    }
}
