/*
 * Draws an open circular gauge: a grey background arc spanning sweepAngle degrees from startAngle,
 * a gradient arc over the share that matches progress, and the progress with its maximum in litres
 * as centred text. Values from the WaterTrackerView styleable override the field defaults once in
 * init, and setupPaints then copies the stroke settings into the paints. onSizeChanged rebuilds
 * the sweep gradient around the new centre, and onDraw uses it, so a size change must come before
 * the first draw. setProgress animates progress over 750 ms and redraws on every frame, while
 * setMaxProgress moves the end of the gauge and redraws at once.
 */
package com.draronor.app.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.draronor.app.R
import java.util.Locale
import kotlin.math.min

class WaterTrackerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dropletPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var strokeWidth = 20f
    private var strokeColor = ContextCompat.getColor(context, R.color.light_primary)
    private var strokeCap = Paint.Cap.ROUND
    /**
     * The angles follow Canvas.drawArc: degrees clockwise from three o'clock. A 150° start plus a
     * 240° sweep ends at 30°, which leaves a 120° gap at the bottom.
     */
    private var startAngle = 150f
    private var sweepAngle = 240f
    private var startValue = 0f
    private var endValue = 2.7f
    /**
     * progress drives both the arc and the large number. maxProgress only feeds the text, and
     * endValue scales the arc; setMaxProgress sets both to the same value, but the endValue
     * attribute can start them apart.
     */
    private var progress: Float = 0f
    private var maxProgress: Float = 2.7f
    private lateinit var arcGradient: SweepGradient
    private val arcColors = listOf(ContextCompat.getColor(context, R.color.light_primary),
        ContextCompat.getColor(context, android.R.color.holo_blue_bright),
        ContextCompat.getColor(context, android.R.color.holo_blue_dark)
    )
    private val animationDuration: Long = 750

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterTrackerView, defStyleAttr, 0)
        strokeWidth = typedArray.getDimension(R.styleable.WaterTrackerView_strokeWidth, strokeWidth)
        strokeColor = typedArray.getColor(R.styleable.WaterTrackerView_strokeColor, strokeColor)
        // A missing attribute, or any string other than ROUND or SQUARE, gives BUTT, not the ROUND
        // field default.
        strokeCap = when (typedArray.getString(R.styleable.WaterTrackerView_strokeCap)) {
            "ROUND" -> Paint.Cap.ROUND
            "SQUARE" -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
        startAngle = typedArray.getFloat(R.styleable.WaterTrackerView_startAngle, startAngle)
        sweepAngle = typedArray.getFloat(R.styleable.WaterTrackerView_sweepAngle, sweepAngle)
        startValue = typedArray.getFloat(R.styleable.WaterTrackerView_startValue, startValue)
        endValue = typedArray.getFloat(R.styleable.WaterTrackerView_endValue, endValue)
        // Every value is copied into fields before the array is recycled, because it cannot be
        // read afterwards.
        typedArray.recycle()
        setupPaints()
    }

    private fun setupPaints() {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@WaterTrackerView.strokeWidth
            strokeCap = this@WaterTrackerView.strokeCap
        }
        backgroundPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@WaterTrackerView.strokeWidth
            strokeCap = this@WaterTrackerView.strokeCap
            color = Color.LTGRAY
        }
        textPaint.apply {
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
        }
        dropletPaint.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.light_primary)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    private fun updateGradient() {
        val centerX = width / 2f
        val centerY = height / 2f
        // With null positions, the three colours are spaced evenly around the full circle.
        arcGradient = SweepGradient(centerX, centerY, arcColors.toIntArray(), null)
        val matrix = Matrix()
        // A sweep gradient starts at three o'clock, so rotating it by startAngle makes the first
        // colour begin where the arc begins; with the default 150°, light_primary starts at the
        // arc's lower-left end.
        matrix.setRotate(startAngle, centerX, centerY)
        arcGradient.setLocalMatrix(matrix)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        // The radius is inset by half the stroke so the stroke stays inside the view: a 400×300
        // view with a 20 px stroke gives 150 − 10 = 140.
        val radius = min(width, height) / 2f - strokeWidth / 2
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        canvas.drawArc(rect, startAngle, sweepAngle, false, backgroundPaint)
        paint.shader = arcGradient
        // The sweep is progress's share of the value range: 1.35 on a 0 to 2.7 range gives 240 ×
        // 1.35 / 2.7 = 120°.
        val progressSweep = sweepAngle * (progress - startValue) / (endValue - startValue)
        canvas.drawArc(rect, startAngle, progressSweep, false, paint)
        val formattedProgress = String.format("%.2f", progress)
        textPaint.textSize = 60f
        // The progress is drawn at the centre with a 60 px text size, and the maximum sits 60 px
        // lower at 40 px.
        canvas.drawText(formattedProgress, centerX, centerY, textPaint)
        val maxProgressText = String.format("/%.2f L", maxProgress)
        textPaint.textSize = 40f
        canvas.drawText(maxProgressText, centerX, centerY + 60f, textPaint)
    }

    fun setProgress(newProgress: Float) {
        // Round to two decimals, clamp to the arc's value range, then animate towards it
        val formattedProgress = String.format(Locale.US, "%.2f", newProgress).toFloat()
        val clampedProgress = formattedProgress.coerceIn(startValue, endValue)
        // The animation starts from the value currently drawn, so the arc moves on from where it
        // stands instead of jumping back to zero.
        val animator = ValueAnimator.ofFloat(progress, clampedProgress).apply {
            duration = animationDuration
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }
        animator.start()
    }

    fun setMaxProgress(newMaxProgress: Float) {
        // The current progress is neither rounded nor clamped here; only the next setProgress call
        // checks it against the new endValue.
        val formattedMaxProgress = String.format(Locale.US, "%.2f", newMaxProgress).toFloat()
        maxProgress = formattedMaxProgress
        endValue = maxProgress
        invalidate()
    }

    /**
     * During an animation this returns the value drawn so far, not the target passed to
     * setProgress.
     */
    fun getProgress(): Float = progress
}
