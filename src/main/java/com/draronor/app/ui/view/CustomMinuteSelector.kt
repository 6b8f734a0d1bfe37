/*
 * Draws a wrap-around wheel of the minutes 0 to 59, with an optional text label beside the
 * selected value, and lets the user turn it by touch. selectedIndex is read by onDraw and stepped
 * by onTouchEvent according to the touch's distance from the vertical centre. Each change is
 * reported through onMinuteSelectedListener, while setMinute moves the index silently. Assigning
 * changeableText redraws at once, and row height comes from onSizeChanged, so both drawing and
 * hit-testing depend on layout having run.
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

class CustomMinuteSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val minutes = (0..59).toList()
    /**
     * Index into minutes. Since minutes[i] equals i, the wheel starts on minute 0.
     */
    private var selectedIndex = minutes.indexOf(0)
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

    /**
     * Label drawn to the right of the selected minute. When it is empty, nothing is drawn.
     */
    var changeableText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        // Before onSizeChanged runs, this requests 50 * 7 + 10 * 2 = 370 px.
        val desiredHeight = (itemHeight * 7 + lineSpacing * 2).toInt()
        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Five rows share the height minus the spacing, e.g. h = 270 gives (270 - 20) / 5 = 50 per
        // row.
        itemHeight = (h - lineSpacing * 2) / 5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        val centerX = width / 2f

        val topLineY = centerY - itemHeight / 2f - lineSpacing / 2f
        val bottomLineY = centerY + itemHeight / 2f + lineSpacing / 2f
        canvas.drawLine(centerX - width * 0.4f, topLineY, centerX + width * 0.4f, topLineY, linePaint)
        canvas.drawLine(centerX - width * 0.4f, bottomLineY, centerX + width * 0.4f, bottomLineY, linePaint)

        val selectedMinute = minutes[selectedIndex]
        selectedPaint.textSize = itemHeight * 0.6f
        selectedPaint.color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        val text = selectedMinute.toString().padStart(2, '0')
        // The textBounds measured here are reused for the label's baseline below, so this
        // measurement must come first.
        selectedPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, centerX, centerY + textBounds.height() / 2f, selectedPaint)

        // Draw changeable text if it exists
        if (changeableText.isNotEmpty()) {
            paint.color = Color.BLACK
            paint.textSize = itemHeight * 0.5f
            paint.textAlign = Paint.Align.LEFT
            // The label starts 0.3 item heights right of centre and shares the selected number's
            // baseline.
            canvas.drawText(changeableText, centerX + itemHeight * 0.3f, centerY + textBounds.height() / 2f, paint)
        }

        // This reset is required because the label left the shared paint left-aligned, which would
        // push every neighbour to the right of centre.
        paint.textAlign = Paint.Align.CENTER
        for (i in -2..2) {
            if (i == 0) continue
            // With selectedIndex 59, the row i = 2 wraps to (59 + 2 + 60) % 60 = 1.
            val index = (selectedIndex + i + minutes.size) % minutes.size
            val minute = minutes[index]
            paint.textSize = itemHeight * 0.5f
            paint.color = when (abs(i)) {
                1 -> Color.LTGRAY
                else -> Color.LTGRAY.let { color -> 
                    ColorUtils.setAlphaComponent(color, 128) // This only sets the alpha to 50%
                }
            }
            // Each row sits i item heights from the centre, plus half the spacing outward so it
            // clears the divider lines.
            val y = centerY + i * itemHeight + (if (i > 0) lineSpacing / 2f else if (i < 0) -lineSpacing / 2f else 0f)
            canvas.drawText(minute.toString().padStart(2, '0'), centerX, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                if (event.action == MotionEvent.ACTION_DOWN) touchStartIndex = selectedIndex
                val centerY = height / 2f
                val yDiff = event.y - centerY
                // With itemHeight 50, a touch 120 px above centre gives -2.4, which truncates to
                // -2 and moves back two minutes from the minute at ACTION_DOWN. A touch within 50
                // px of centre keeps that minute.
                val indexDiff = (yDiff / itemHeight).toInt()
                val newIndex = (touchStartIndex + indexDiff + minutes.size) % minutes.size
                
                // The listener fires only on a real change. Repeated MOVE events of one touch
                // step from the same start, so a finger held off-centre moves the wheel once.
                if (newIndex != selectedIndex) {
                    selectedIndex = newIndex
                    onMinuteSelectedListener?.invoke(minutes[selectedIndex])
                    invalidate()
                }
            }
        }
        // Returning true from ACTION_DOWN keeps the later MOVE events coming to this view.
        return true
    }

    var onMinuteSelectedListener: ((Int) -> Unit)? = null

    fun setMinute(minute: Int) {
        val newIndex = minutes.indexOf(minute)
        // Values outside 0..59 are ignored, and the listener is never called from here.
        if (newIndex != -1 && newIndex != selectedIndex) {
            selectedIndex = newIndex
            invalidate()
        }
    }

    fun getSelectedMinute(): Int {
        return minutes[selectedIndex]
    }
}
