/*
 * A scrolling-wheel time picker view with an hour column (1 to 12) on the left, a minute column
 * (00 to 59) on the right and an AM/PM label beside the selected minute. All state lives in two
 * list indices plus the isAM flag. Touch events move an index, adjust isAM and report the time
 * through onTimeSelectedListener. setTime and getSelectedTime convert between this 12-hour state
 * and 24-hour hours. onSizeChanged sets itemHeight, which onDraw uses to space the five visible
 * rows and which onTouchEvent uses to turn a finger position into a row step.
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

class CustomTimeSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val hours = (1..12).toList()
    private val minutes = (0..59).toList()
    /**
     * Starts at hour 7, minute 00, AM.
     */
    private var selectedHourIndex = hours.indexOf(7)
    private var selectedMinuteIndex = 0
    private var isAM = true
    /**
     * The selection when the current touch began; each event of that touch steps from here.
     */
    private var touchStartHourIndex = selectedHourIndex
    private var touchStartMinuteIndex = selectedMinuteIndex
    private var touchStartIsAM = isAM
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.lts_bold)
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.lts_bold)
    }
    private val amPmPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
        typeface = ResourcesCompat.getFont(context, R.font.lts_medium)
        textSize = 16f * resources.displayMetrics.density
        color = Color.BLACK
    }
    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        strokeWidth = 4f
    }
    /**
     * Row height in pixels; onSizeChanged replaces this starting value with a fifth of the view
     * height less 2 * lineSpacing.
     */
    private var itemHeight = 50f
    private val lineSpacing = 10f
    private val textBounds = Rect()
    /**
     * Pixel gap between the two columns; onTouchEvent also uses it as the width of the centre
     * strip that toggles AM/PM.
     */
    private val gap = 40f

    var onTimeSelectedListener: ((hour: Int, minute: Int, isAM: Boolean) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        // Asks for seven rows plus both line spacings; with the starting itemHeight of 50 that is
        // 370 px, and the parent's spec may override it.
        val desiredHeight = (itemHeight * 7 + lineSpacing * 2).toInt()
        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Five rows (offsets -2 to 2) fill the height, e.g. h = 270 gives (270 - 20) / 5 = 50.
        itemHeight = (h - lineSpacing * 2) / 5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // Centres each column in its half, shifted away from the middle by the gap; for width 440
        // this gives hourX 100 and minuteX 340.
        val hourX = (width - gap) / 4f
        val minuteX = (width * 3f + gap) / 4f

        val selectedHour = hours[selectedHourIndex]
        val selectedMinute = minutes[selectedMinuteIndex]

        // Draw selected numbers
        selectedPaint.textSize = itemHeight * 0.6f
        selectedPaint.color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        val hourText = selectedHour.toString().padStart(2, '0')
        val minuteText = selectedMinute.toString().padStart(2, '0')
        selectedPaint.getTextBounds(hourText, 0, hourText.length, textBounds)
        // Putting the baseline half the text height below centerY centres the digits vertically on
        // the selected row.
        canvas.drawText(hourText, hourX, centerY + textBounds.height() / 2f, selectedPaint)
        canvas.drawText(minuteText, minuteX, centerY + textBounds.height() / 2f, selectedPaint)
        canvas.drawText(
            if (isAM) "AM" else "PM", minuteX + textBounds.width() / 2f + 20, // Adjust start position
            centerY + textBounds.height() / 2f, amPmPaint
        )

        // Draw lines
        val upperLineY = centerY - itemHeight / 2f - lineSpacing / 2f
        val lowerLineY = centerY + itemHeight / 2f + lineSpacing / 2f
        // The left line runs from 0 to 2 * hourX, which is width/2 - gap/2; for width 440 that is
        // 0 to 200.
        canvas.drawLine(0f, upperLineY, hourX * 2, upperLineY, linePaint)
        canvas.drawLine(
            minuteX - (width - gap) / 4f, upperLineY, width.toFloat(), upperLineY, linePaint
        )
        canvas.drawLine(0f, lowerLineY, hourX * 2, lowerLineY, linePaint)
        canvas.drawLine(
            minuteX - (width - gap) / 4f, lowerLineY, width.toFloat(), lowerLineY, linePaint
        )

        // Draw adjacent numbers with reduced opacity
        paint.textAlign = Paint.Align.CENTER
        for (offset in -2..2) {
            if (offset == 0) continue // Skip center (already drawn)
            // Adding the list size before the modulo keeps the index non-negative, so the wheel
            // wraps: from hour 1 (index 0), offset -2 gives (0 - 2 + 12) % 12 = 10, which is hour
            // 11.
            val hourIndex = (selectedHourIndex + offset + hours.size) % hours.size
            val minuteIndex = (selectedMinuteIndex + offset + minutes.size) % minutes.size
            val hourValue = hours[hourIndex]
            paint.textSize = itemHeight * 0.5f
            // Neighbours one row away are light grey; those two rows away are drawn at half alpha.
            paint.color = if (abs(offset) == 1) Color.LTGRAY else Color.LTGRAY.withAlpha(128)
            val offsetY = when {
                // Moves rows off-centre by half a line spacing so they clear the divider lines.
                offset > 0 -> lineSpacing / 2f
                offset < 0 -> -lineSpacing / 2f
                else -> 0f
            }
            val hourText = hourValue.toString().padStart(2, '0')
            canvas.drawText(hourText, hourX, centerY + offset * itemHeight + offsetY, paint)
            val minuteText = minutes[minuteIndex].toString().padStart(2, '0')
            canvas.drawText(
                minuteText, minuteX, centerY + offset * itemHeight + offsetY, paint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val centerY = height / 2f
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchStartHourIndex = selectedHourIndex
                    touchStartMinuteIndex = selectedMinuteIndex
                    touchStartIsAM = isAM
                }
                if (x < width / 2 - gap / 2f) {
                    // toInt truncates toward zero, so a touch within one row height of the centre
                    // gives 0 and keeps the selection where the touch began; 1.5 rows below gives
                    // +1. Each ACTION_MOVE steps from the selection at ACTION_DOWN.
                    val delta = ((y - centerY) / itemHeight).toInt()
                    val newIndex = (touchStartHourIndex + delta + hours.size) % hours.size
                    if (newIndex != selectedHourIndex) {
                        selectedHourIndex = newIndex
                        // Moving the hour can flip isAM, so this runs before the listener is told.
                        updateAMPM(delta)
                        notifyTimeSelected()
                        invalidate()
                    }
                } else if (x > width / 2 + gap / 2f) {
                    val delta = ((y - centerY) / itemHeight).toInt()
                    val newIndex = (touchStartMinuteIndex + delta + minutes.size) % minutes.size
                    if (newIndex != selectedMinuteIndex) {
                        selectedMinuteIndex = newIndex
                        notifyTimeSelected()
                        invalidate()
                    }
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    // Middle area toggles AM/PM, once a touch
                    toggleAMPM()
                    touchStartHourIndex = selectedHourIndex
                    touchStartIsAM = isAM
                    notifyTimeSelected()
                    invalidate()
                }
                return true
            }
        }
        // Returning true for every action keeps the gesture stream coming to this view.
        return true
    }

    private fun updateAMPM(delta: Int) {
        // Counting 12 as 0, a step forward that wraps to a smaller hour has passed from 11 to 12,
        // and a step back that wraps to a larger one has passed from 12 to 11; either switches
        // AM and PM from the touch's start, so 10 PM goes forward to 11 PM and then 12 AM.
        val hour = hours[selectedHourIndex] % 12
        val startHour = hours[touchStartHourIndex] % 12
        isAM = touchStartIsAM != (delta != 0 && (delta > 0) == (hour < startHour))
    }

    private fun toggleAMPM() {
        isAM = !isAM
        if (hours[selectedHourIndex] == 12) {
            // After a toggle, a selected 12 is moved to 1.
            selectedHourIndex = hours.indexOf(1) // Move off 12 to 1
        }
    }

    fun setTime(hour: Int, minute: Int) {
        // Maps a 24-hour value to the wheel's 1 to 12 labels: 0 becomes 12 and 15 becomes 3.
        val normalizedHour = when {
            hour == 0 -> 12       // 00:xx -> 12:xx
            hour in 1..12 -> hour // 01:xx - 12:xx
            else -> hour - 12     // 13:xx - 23:xx
        }
        val hourIndex = hours.indexOf(normalizedHour)
        val minuteIndex = minutes.indexOf(minute)
        // AM/PM is assigned before the range check below, so it changes even when hour or minute
        // is not found. The indices and redraw change only when both are found. The listener is
        // not called here.
        val newIsAM = hour < 12 || hour == 24 // 24: midnight
        val amPmChanged = newIsAM != isAM
        isAM = newIsAM
        if (hourIndex != -1 && minuteIndex != -1) {
            // Check if update is needed
            if (hourIndex != selectedHourIndex || minuteIndex != selectedMinuteIndex || amPmChanged) {
                selectedHourIndex = hourIndex
                selectedMinuteIndex = minuteIndex
                invalidate()
            }
        }
    }

    fun getSelectedTime(): Triple<Int, Int, Boolean> {
        var hour = hours[selectedHourIndex]
        // Converts back to 24-hour form: 7 PM gives 19, 12 PM stays 12 and 12 AM gives 0.
        if (!isAM && hour != 12) hour += 12
        if (isAM && hour == 12) hour = 0
        return Triple(hour, minutes[selectedMinuteIndex], isAM)
    }

    private fun notifyTimeSelected() {
        // Gives the same 24-hour value as getSelectedTime: 12 AM gives 0 + 0 = 0, 12 PM gives 0 +
        // 12 = 12 and 3 PM gives 15.
        val hour = hours[selectedHourIndex] % 12 + if (isAM) 0 else 12
        onTimeSelectedListener?.invoke(hour, minutes[selectedMinuteIndex], isAM)
    }

    private fun Int.withAlpha(alpha: Int): Int {
        return ColorUtils.setAlphaComponent(this, alpha)
    }
}
