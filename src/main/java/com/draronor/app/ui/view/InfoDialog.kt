/*
 * Shows a title and message in an untitled dialog with a transparent background and a looping
 * Lottie animation loaded from a URL, and closes the dialog by itself after a set time. The
 * constructor is private, so instances come from the companion show(), which builds the dialog and
 * shows it in one step. Showing triggers onCreate, which inflates the binding, sizes the window,
 * fills the views and starts the timer, in that order. On finish the timer goes through
 * dismissSafely, which closes the dialog only for a live Activity while it is showing. dismiss
 * stops the timer and the animation before closing.
 */
package com.draronor.app.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.view.Window
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.draronor.app.databinding.InfoDialogBinding
import java.lang.ref.WeakReference

class InfoDialog private constructor(
    context: Context,
    private val title: String,
    private val message: String,
    private val durationMillis: Long = 3000) : Dialog(context) {

    private lateinit var binding: InfoDialogBinding
    private lateinit var countDownTimer: CountDownTimer
    /**
     * When the referent has been collected, get() returns null, which fails the Activity check in
     * dismissSafely, so the timer then dismisses nothing.
     */
    private val contextReference = WeakReference(context)
    private val lottieUrl = "https://lottie.host/2a919639-87e5-4fbe-b113-e2ead0ed5271/cMGbp9g0qN.json"

    init {
        // Starts fetching the composition for the same URL at construction, ahead of setupViews
        // asking the view for it; the returned task is discarded.
        LottieCompositionFactory.fromUrl(context, lottieUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform requires feature requests before setContentView, so this must stay ahead of
        // the binding being attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = InfoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupDialogSize()
        setupViews()
        setupAutoDismiss()
    }

    private fun setupDialogSize() {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives a 972 px dialog, while the height wraps the
        // content.
        val dialogWidth = (screenWidth * 0.9).toInt()  // 90% of screen width
        window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupViews() {
        binding.also {
            it.tvTitle.text = title
            it.tvMessage.text = message
            it.lottieAnimationView.setAnimationFromUrl(lottieUrl)
            it.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            it.lottieAnimationView.playAnimation()
        }
    }

    private fun setupAutoDismiss() {
        // Because the tick interval equals the whole duration, the only callback that matters is
        // onFinish, which fires after durationMillis (3000 ms by default).
        countDownTimer = object: CountDownTimer(durationMillis, durationMillis) {
            override fun onFinish() { dismissSafely() }
            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    // Only dismiss while the owning activity is still alive and the dialog is visible; a Hilt
    // fragment's context wraps its activity, so the activity is looked for behind the wrappers.
    private fun dismissSafely() {
        val context = generateSequence(contextReference.get()) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
        if (context is Activity && !context.isFinishing && !context.isDestroyed && isShowing) dismiss()
    }

    override fun dismiss() {
        // Cancelling here also covers a caller closing the dialog before time runs out, so
        // onFinish does not fire later for a dialog that is already gone.
        countDownTimer.cancel()
        binding.lottieAnimationView.cancelAnimation()
        super.dismiss()
    }

    companion object {
        /**
         * Returns the dialog, already showing, so the caller can dismiss it early.
         */
        fun show(context: Context, title: String, message: String, durationMillis: Long = 3000): InfoDialog = InfoDialog(context, title, message, durationMillis).apply { show() }
    }
}
