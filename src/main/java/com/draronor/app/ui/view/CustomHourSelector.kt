/*
 * Draws a wrap-around wheel of the hours 0 to 23 and lets the user turn it by touch. selectedIndex
 * is the state, beside the index a touch began at. onDraw shows that hour large between two
 * divider lines, with two fading neighbours on each side. onTouchEvent steps the index by how far the touch is from the vertical
 * centre and reports changes through onHourSelectedListener, while setHour moves it without
 * reporting. Drawing and hit-testing both use the itemHeight that onSizeChanged derives.
 */
package com.draronor.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.draronor.app.R
import kotlin.math.abs

class CustomHourSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val hours = (0..23).toList()
    /**
     * Index into hours. Since hours[i] equals i, the wheel starts on hour 7.
     */
    private var selectedIndex = hours.indexOf(7)
    /**
     * The selection when the current touch began; each event of that touch steps from here.
     */
    private var touchStartIndex = selectedIndex

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create("nunito", Typeface.BOLD)
    }

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create("nunito", Typeface.BOLD)
    }

    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        strokeWidth = 4f
    }

    private var itemHeight = 50f
    private val lineSpacing = 10f
    private val textBounds = Rect()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        // Before any size is known this asks for 50 * 7 + 10 * 2 = 370 px, which the parent's spec
        // may override.
        val desiredHeight = (itemHeight * 7 + lineSpacing * 2).toInt()
        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Five rows share the height left after the spacing, e.g. h = 370 gives (370 - 20) / 5 =
        // 70 per row.
        itemHeight = (h - lineSpacing * 2) / 5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        val centerX = width / 2f

        val selectedHour = hours[selectedIndex]
        selectedPaint.textSize = itemHeight * 0.6f
        selectedPaint.color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        val text = selectedHour.toString().padStart(2, '0')
        selectedPaint.getTextBounds(text, 0, text.length, textBounds)
        // Adding half the glyph bounds height to the baseline centres the digits vertically on
        // centerY.
        canvas.drawText(text, centerX, centerY + textBounds.height() / 2f, selectedPaint)

        val topLineY = centerY - itemHeight / 2f - lineSpacing / 2f
        val bottomLineY = centerY + itemHeight / 2f + lineSpacing / 2f
        canvas.drawLine(centerX - width * 0.4f, topLineY, centerX + width * 0.4f, topLineY, linePaint)
        canvas.drawLine(centerX - width * 0.4f, bottomLineY, centerX + width * 0.4f, bottomLineY, linePaint)

        paint.textAlign = Paint.Align.CENTER
        for (i in -2..2) {
            if (i == 0) continue
            // Adding hours.size keeps the operand non-negative, so at index 0 the row i = -2 wraps
            // to (0 - 2 + 24) % 24 = 22.
            val index = (selectedIndex + i + hours.size) % hours.size
            val hour = hours[index]
            paint.textSize = itemHeight * 0.5f
            paint.color = when (abs(i)) {
                1 -> Color.LTGRAY
                else -> Color.LTGRAY.let { color -> 
                    ColorUtils.setAlphaComponent(color, 128) // This only sets the alpha to 50%
                }
            }
            // Each row sits i item heights from the centre, pushed a further half spacing outward
            // to clear the divider lines.
            val y = centerY + i * itemHeight + (if (i > 0) lineSpacing / 2f else if (i < 0) -lineSpacing / 2f else 0f)
            canvas.drawText(hour.toString().padStart(2, '0'), centerX, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                if (event.action == MotionEvent.ACTION_DOWN) touchStartIndex = selectedIndex
                val centerY = height / 2f
                val yDiff = event.y - centerY
                // toInt truncates toward zero, so a touch within one itemHeight of the centre
                // changes nothing. With itemHeight 70, a touch 150 px below centre gives 2 and
                // advances two hours from the hour at ACTION_DOWN, however many MOVE events follow
                // while the finger stays there.
                val indexDiff = (yDiff / itemHeight).toInt()
                val newIndex = (touchStartIndex + indexDiff + hours.size) % hours.size
                
                if (newIndex != selectedIndex) {
                    selectedIndex = newIndex
                    onHourSelectedListener?.invoke(hours[selectedIndex])
                    invalidate()
                }
            }
        }
        // Consuming ACTION_DOWN is what makes the following MOVE events reach this view.
        return true
    }

    var onHourSelectedListener: ((Int) -> Unit)? = null

    fun setHour(hour: Int) {
        val newIndex = hours.indexOf(hour)
        // Hours outside 0..23 are ignored and the listener is not called.
        if (newIndex != -1 && newIndex != selectedIndex) {
            selectedIndex = newIndex
            invalidate()
        }
    }

    fun getSelectedHour(): Int {
        return hours[selectedIndex]
    }
}
