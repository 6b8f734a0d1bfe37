/*
 * Wraps a plain Dialog instead of subclassing one, and builds its whole view in the constructor:
 * it inflates loading_dialog, finds the label and animation views, sizes a transparent window and
 * makes the dialog non-cancelable, so back presses and outside taps do not close it. The looping
 * animation is configured once and plays only between show and dismiss, so one instance can be
 * shown and hidden again and again. Only dismiss closes the dialog.
 */
package com.draronor.app.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.draronor.app.R

class LoadingDialog(context: Context) {
    private val dialog: Dialog = Dialog(context)
    private var loadingText: TextView
    private var lottieAnimationView: LottieAnimationView
    private val lottieUrl = "https://lottie.host/c97e35fc-d666-4b12-870b-407e1b8fcbce/mhk83zUiAh.json"
    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.loading_dialog, null)
        loadingText = view.findViewById(R.id.loadingText)
        lottieAnimationView = view.findViewById(R.id.lottieAnimationView)
        // This has to come before setContentView; the platform rejects feature requests made after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        setupDialogSize(context)
        dialog.setCancelable(false)
        LottieCompositionFactory.fromUrl(context, lottieUrl)
        lottieAnimationView.setAnimationFromUrl(lottieUrl)
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
    }

    private fun setupDialogSize(context: Context) {
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val screenWidth = context.resources.displayMetrics.widthPixels
            // The width is 90% of the screen, e.g. 972 px on a 1080 px screen, while the height is
            // fixed by the loading_dialog_height dimension instead of wrapping the content.
            val dialogWidth = (screenWidth * 0.9).toInt()
            val desiredHeight = context.resources.getDimensionPixelSize(R.dimen.loading_dialog_height)
            setLayout(dialogWidth, desiredHeight)
        }
    }

    /**
     * The label is set before the dialog appears, so a reused instance never flashes the previous
     * text; with no argument it reads "Loading...".
     */
    fun show(text: String = "Loading...") {
        loadingText.text = text
        lottieAnimationView.playAnimation()
        dialog.show()
    }

    fun dismiss() {
        lottieAnimationView.cancelAnimation()
        dialog.dismiss()
    }

    /**
     * Updates the label while the dialog stays open, without restarting the animation.
     */
    fun setLoadingText(text: String) { loadingText.text = text }
}
