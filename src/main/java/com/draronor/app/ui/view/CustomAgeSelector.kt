/*
 * Draws a vertical picker for ages 1 to 100: the selected age appears large in the centre between
 * two lines, with up to two neighbours above and below in fading grey. onSizeChanged splits the
 * view's height into five rows plus line spacing, and both drawing and touch handling use that row
 * height. A touch becomes a whole-row step from the selection it started on. Changes made by touch
 * fire onAgeSelectedListener and redraw, while setAge changes the selection without calling the
 * listener.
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

class CustomAgeSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val ages = (1..100).toList()
    /**
     * Index 29, so age 30 is shown first.
     */
    private var selectedIndex = ages.indexOf(30)
    /**
     * The selection when the current touch began; each event of that touch steps from here.
     */
    private var touchStartIndex = selectedIndex

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.lts_bold)
    }
    private val selectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.lts_bold)
    }
    private val yearsPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
        typeface = ResourcesCompat.getFont(context, R.font.lts_medium)
    }
    private val linePaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        strokeWidth = 4f
    }

    /**
     * 50 is used only by onMeasure before the first size is known; onSizeChanged then replaces it.
     */
    private var itemHeight = 50f
    private val lineSpacing = 10f
    private val textBounds = Rect()
    var onAgeSelectedListener: ((Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        // With the default rows this asks for 5 × 50 + 2 × 10 = 270 px; resolveSize lets an exact
        // or at-most parent spec override that.
        val desiredHeight = (itemHeight * 5 + lineSpacing * 2).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a height of 270 px gives (270 − 20) / 5 = 50 px rows.
        itemHeight = (h - lineSpacing * 2) / 5
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f

        // Draw selected age
        val age = ages[selectedIndex]

        selectedPaint.textSize = spToPx(40)
        selectedPaint.color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        val selectedText = age.toString()
        selectedPaint.getTextBounds(selectedText, 0, selectedText.length, textBounds)

        // The number is shifted left of centre by 0.3 row and "years" starts 0.3 row right of it.
        // The baseline sits half the number's glyph height below the centre, so the digits look
        // vertically centred.
        canvas.drawText(selectedText, centerX - itemHeight * 0.3f, centerY + textBounds.height() / 2f, selectedPaint)

        // Draw "years" text
        yearsPaint.color = Color.BLACK
        yearsPaint.textSize = spToPx(16)
        // Reuses the number's textBounds, so "years" shares the number's baseline.
        canvas.drawText("years", centerX + itemHeight * 0.3f, centerY + textBounds.height() / 2f, yearsPaint)

        // Draw selection lines
        val topY = centerY - itemHeight / 2 - lineSpacing / 2
        val bottomY = centerY + itemHeight / 2 + lineSpacing / 2
        canvas.drawLine(centerX - width * 0.4f, topY, centerX + width * 0.4f, topY, linePaint)
        canvas.drawLine(centerX - width * 0.4f, bottomY, centerX + width * 0.4f, bottomY, linePaint)

        // Draw surrounding ages
        paint.textAlign = Paint.Align.CENTER
        // Offsets −2, −1, +1 and +2 are drawn, and 0 is skipped because the centre is drawn above.
        // Neighbours past either end are skipped, so age 1 shows nothing above it.
        for (i in -2..2) {
            if (i == 0) continue
            val itemIndex = selectedIndex + i
            if (itemIndex in ages.indices) {
                val itemAge = ages[itemIndex]
                paint.textSize = spToPx(40) * 0.7f
                paint.color = when {
                    abs(i) == 1 -> Color.LTGRAY
                    else -> ColorUtils.setAlphaComponent(Color.LTGRAY, 128)
                }
                // Pushes each neighbour half a spacing away from the centre so it clears the
                // selection lines.
                val yOffset = when {
                    i > 0 -> lineSpacing / 2
                    i < 0 -> -lineSpacing / 2
                    else -> 0f
                }
                // Example: i = −2 with 50 px rows draws at centre − 100 − 5. The y value is a text
                // baseline.
                canvas.drawText(itemAge.toString(), centerX, centerY + (i * itemHeight) + yOffset, paint)
            }
        }
    }

    /**
     * Tapping or dragging a row moves the selection by the row offset from centre, e.g. a touch
     * 120 px below centre with 50 px rows gives +2. Truncation towards zero means anything within
     * one row of centre leaves the selection where the touch began. The offset counts from the
     * selection at ACTION_DOWN, so a finger held on a row moves it once.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) touchStartIndex = selectedIndex
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val y = event.y - height / 2f
            val newIndex = (y / itemHeight).toInt() + touchStartIndex
            // Steps that land outside the list are ignored, not clamped. Example: a touch starting
            // on age 99 that reaches +2 rows gives index 100 and is dropped. Equal indices do not
            // re-fire the listener.
            if (newIndex in ages.indices && newIndex != selectedIndex) {
                selectedIndex = newIndex
                onAgeSelectedListener?.invoke(ages[selectedIndex])
                invalidate()
            }
        }
        // Returning true is what keeps MOVE events arriving after DOWN.
        return true
    }

    /**
     * Ages outside 1..100 are ignored, and the listener is not called.
     */
    fun setAge(age: Int) {
        val index = ages.indexOf(age)
        if (index != -1 && index != selectedIndex) {
            selectedIndex = index
            invalidate()
        }
    }

    fun getSelectedAge(): Int = ages[selectedIndex]

    /**
     * scaledDensity includes the user's font-size setting.
     */
    private fun spToPx(sp: Int): Float = sp * resources.displayMetrics.scaledDensity
}
