/*
 * A vertical wheel picker for a whole-kilogram weight from 30 to 150, with the selected value
 * drawn large between two divider lines and up to two neighbours above and below. The state is
 * selectedIndex into the weights list, and the index a touch began at. onTouchEvent moves it and
 * notifies onWeightSelectedListener. setWeight moves it without notifying. onSizeChanged derives
 * itemHeight, which drives both the row spacing in onDraw and the step size in onTouchEvent.
 */
package com.draronor.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.draronor.app.R
import kotlin.math.abs

class CustomWeightSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val weights = (30..150).toList() // Weights from 30 to 150
    private var selectedIndex = weights.indexOf(70) // Default weight (70)
    /**
     * The selection when the current touch began; each event of that touch steps from here.
     */
    private var touchStartIndex = selectedIndex
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.lts_bold)
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.lts_bold)
    }

    private val kgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
        typeface = ResourcesCompat.getFont(context, R.font.lts_medium)
    }
    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        strokeWidth = 4f
    }
    private var itemHeight = 50f
    private val lineSpacing = 10f
    private val textBounds = Rect()

    var onWeightSelectedListener: ((weight: Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        // Asks for five rows plus both line spacings; with the starting itemHeight of 50 that is
        // 270 px, and the parent's spec may override it.
        val desiredHeight = (itemHeight * 5 + lineSpacing * 2).toInt()
        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For h = 270 this gives (270 - 20) / 5 = 50 px per row.
        itemHeight = (h - lineSpacing * 2) / 5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f

        // Draw selected number
        val selectedWeight = weights[selectedIndex]
        // Text sizes come from sp values scaled by the display's font scale, not from itemHeight,
        // so they do not follow the view height.
        selectedPaint.textSize = spToPx(40) // Large text
        selectedPaint.color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        val text = selectedWeight.toString()
        selectedPaint.getTextBounds(text, 0, text.length, textBounds)
        // The number is centred 0.3 rows left of centre and "kg" starts 0.3 rows right of it, so
        // the pair sits roughly centred together.
        canvas.drawText(text, centerX - itemHeight * 0.3f, centerY + textBounds.height() / 2f, selectedPaint)
        kgPaint.color = Color.BLACK 
        kgPaint.textSize = spToPx(16) 
        canvas.drawText("kg", centerX + itemHeight * 0.3f, centerY + textBounds.height() / 2f, kgPaint)

        // Draw lines
        val upperLineY = centerY - itemHeight / 2f - lineSpacing / 2f
        val lowerLineY = centerY + itemHeight / 2f + lineSpacing / 2f
        // Each divider spans 80% of the width, centred.
        canvas.drawLine(centerX - width * 0.4f, upperLineY, centerX + width * 0.4f, upperLineY, linePaint)
        canvas.drawLine(centerX - width * 0.4f, lowerLineY, centerX + width * 0.4f, lowerLineY, linePaint)

        // Draw adjacent numbers
        paint.textAlign = Paint.Align.CENTER
        for (offset in -2..2) {
            if (offset == 0) continue
            val index = selectedIndex + offset
            // Unlike a wrapping wheel, neighbours past either end of the list are left out, so at
            // 30 only the rows below are drawn.
            if (index < 0 || index >= weights.size) continue
            val weight = weights[index]
            paint.textSize = spToPx(40) * 0.7f // Smaller text
            paint.color = if (abs(offset) == 1) Color.LTGRAY else Color.LTGRAY.withAlpha(128)
            val offsetY = when {
                offset > 0 -> lineSpacing / 2f
                offset < 0 -> -lineSpacing / 2f
                else -> 0f
            }
            canvas.drawText(weight.toString(), centerX, centerY + offset * itemHeight + offsetY, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.action == MotionEvent.ACTION_DOWN) touchStartIndex = selectedIndex
                val y = event.y
                val centerY = height / 2f
                // toInt truncates toward zero, so touches within one row of the centre do nothing;
                // 2.4 rows above gives -2. Each MOVE steps from the index at ACTION_DOWN.
                val delta = ((y - centerY) / itemHeight).toInt()
                val newIndex = touchStartIndex + delta
                // A step that would leave the 30 to 150 range is dropped entirely rather than
                // clamped to the end.
                if (newIndex >= 0 && newIndex < weights.size && newIndex != selectedIndex) {
                    selectedIndex = newIndex
                    onWeightSelectedListener?.invoke(weights[selectedIndex])
                    invalidate()
                }
                return true
            }
        }
        return true
    }

    /**
     * Set the weight programmatically.
     */
    fun setWeight(weight: Int) {
        // Values outside 30 to 150 give -1 and are ignored; the listener is not called.
        val newIndex = weights.indexOf(weight)
        if (newIndex != -1 && newIndex != selectedIndex) {
            selectedIndex = newIndex
            invalidate()
        }
    }

    /**
     * Get the currently selected weight.
     */
    fun getSelectedWeight(): Int {
        return weights[selectedIndex]
    }

    private fun spToPx(sp: Int): Float {
        // Uses scaledDensity so the size follows the user's font-size setting as well as screen
        // density.
        return sp * resources.displayMetrics.scaledDensity
    }

    private fun Int.withAlpha(alpha: Int): Int {
        return ColorUtils.setAlphaComponent(this, alpha)
    }
}
