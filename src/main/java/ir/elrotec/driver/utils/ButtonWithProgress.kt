package ir.elrotec.driver.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton

/**
 * A button with a progress wheel beside it. While loading, the button is disabled, shows the
 * loading text and the wheel turns; afterwards it shows the text given for that.
 */
class ButtonWithProgress(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val button = AppCompatButton(context)
    private val progress = ProgressBar(context).apply { visibility = View.GONE }
    private var loadingText = ""
    private var afterLoadingText = ""

    init {
        gravity = Gravity.CENTER
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTexts(text: String, loadingText: String, afterLoadingText: String) {
        button.text = text
        this.loadingText = loadingText
        this.afterLoadingText = afterLoadingText
    }

    fun setCallBack(listener: OnClickListener) {
        button.setOnClickListener(listener)
    }

    fun showLoading() {
        button.isEnabled = false
        button.text = loadingText
        progress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        button.isEnabled = true
        button.text = afterLoadingText
        progress.visibility = View.GONE
    }
}
