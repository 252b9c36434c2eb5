// Stand-in for the com.gturedi stateful-layout library (not served by any registry here): a layout
// that shows either its own children or a state (a progress with a message), drawn from the app's
// stf_template.
package com.gturedi.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jc.raghuvanshi.databinding.StfTemplateBinding

class StatefulLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var content = emptyList<View>()
    private lateinit var state: StfTemplateBinding

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        content = (0 until childCount).map { getChildAt(it) }
        state = StfTemplateBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showContent() = show(null)

    fun showLoading() = show("")

    fun showLoading(message: String) = show(message)

    private fun show(message: String?) {
        content.forEach { it.visibility = if (message == null) VISIBLE else GONE }
        state.stContainer.visibility = if (message == null) GONE else VISIBLE
        state.stMessage.text = message
    }
}
