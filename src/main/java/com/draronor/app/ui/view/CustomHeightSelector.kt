/*
 * Draws the same kind of picker for heights from 140 to 220 cm, starting at 170. The selected
 * height appears large between two lines with a "cm" label, and up to two neighbours are shown on
 * each side. onMeasure asks for seven rows of the default height, while onSizeChanged divides the
 * real height into five rows. Both drawing and touch use that row height. Touch moves fire
 * onHeightSelectedListener, and setHeight changes the value silently.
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

class CustomHeightSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val heights = (140..220).toList()
    /**
     * Index 30, the position of 170 in 140..220.
     */
    private var selectedIndex = heights.indexOf(170)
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
    private val cmPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
        typeface = ResourcesCompat.getFont(context, R.font.lts_medium)
    }
    private val linePaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_tertiary_container)
        strokeWidth = 4f
    }

    private var itemHeight = 50f
    private val lineSpacing = 10f
    private val textBounds = Rect()
    var onHeightSelectedListener: ((Int) -> Unit)? = null

    /**
     * Reads both fonts again and applies each one only when the lookup returned non-null;
     * otherwise the typefaces set in the property initialisers stay.
     */
    init {
        val boldFont = ResourcesCompat.getFont(context, R.font.lts_bold)
        val mediumFont = ResourcesCompat.getFont(context, R.font.lts_medium)
        boldFont?.let {
            paint.typeface = it
            selectedPaint.typeface = it
        }
        mediumFont?.let {
            cmPaint.typeface = it
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        // Asks for 7 × 50 + 2 × 10 = 370 px when the parent leaves the height open.
        val desiredHeight = (itemHeight * 7 + lineSpacing * 2).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: at 370 px this gives (370 − 20) / 5 = 70 px rows, larger than the 50 used for
        // measuring.
        itemHeight = (h - lineSpacing * 2) / 5
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f

        val selectedHeight = heights[selectedIndex]

            selectedPaint.textSize = spToPx(40)
              selectedPaint.color = ContextCompat.getColor(context, R.color.light_tertiary_container)
                val selectedText = selectedHeight.toString()
            selectedPaint.getTextBounds(selectedText, 0, selectedText.length, textBounds)

            // The number sits 0.3 row left of centre, with its baseline half its glyph height
            // below the centre.
            canvas.drawText(selectedText, centerX - itemHeight * 0.3f, centerY + textBounds.height() / 2f, selectedPaint)

        cmPaint.color = Color.BLACK
            cmPaint.textSize = spToPx(16)
                // Uses the number's textBounds, so "cm" shares the number's baseline and starts
                // 0.3 row right of centre.
                canvas.drawText("cm", centerX + itemHeight * 0.3f, centerY + textBounds.height() / 2f, cmPaint)

                    // Example: with centre 185 and 70 px rows, the lines fall at 145 and 225.
                    val topY = centerY - itemHeight / 2 - lineSpacing / 2
            val bottomY = centerY + itemHeight / 2 + lineSpacing / 2
            canvas.drawLine(centerX - width * 0.4f, topY, centerX + width * 0.4f, topY, linePaint)
                canvas.drawLine(centerX - width * 0.4f, bottomY, centerX + width * 0.4f, bottomY, linePaint)

                // Draw surrounding heights
                paint.textAlign = Paint.Align.CENTER
        // Draws the two rows on each side of the centre; at 140 nothing appears above and at 220
        // nothing appears below.
        for (i in -2..2) {
            if (i == 0) continue
            val itemIndex = selectedIndex + i
            if (itemIndex in heights.indices) {
                val itemValue = heights[itemIndex]
                    paint.textSize = spToPx(40) * 0.7f
                    paint.color = when {
                    abs(i) == 1 -> Color.LTGRAY
                    else -> ColorUtils.setAlphaComponent(Color.LTGRAY, 128)
                }
                    val yOffset = when {
                    i > 0 -> lineSpacing / 2
                    i < 0 -> -lineSpacing / 2
                    else -> 0f
                }
                    // Example: i = 1 with 70 px rows puts the baseline at centre + 70 + 5.
                    canvas.drawText(itemValue.toString(), centerX, centerY + (i * itemHeight) + yOffset, paint)
            }
        }
    }

    /**
     * Jumps by the number of whole rows between the touch and the centre, counted from the
     * selection at ACTION_DOWN; touches within one row of centre keep that selection. Returns true
     * so drag events keep coming.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) touchStartIndex = selectedIndex
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val y = event.y - height / 2f
            // Example: starting on 170 (index 30), a touch 150 px below centre with 70 px rows
            // gives 150 / 70 = 2, so index 32, which is 172.
            val newIndex = (y / itemHeight).toInt() + touchStartIndex
            // Indices outside 140..220 are ignored rather than clamped, and an unchanged index
            // does not call the listener again.
            if (newIndex in heights.indices && newIndex != selectedIndex) {
                selectedIndex = newIndex
                onHeightSelectedListener?.invoke(heights[selectedIndex])
                invalidate()
            }
        }
        return true
    }

    /**
     * Values outside 140..220 are ignored, and the listener is not called.
     */
    fun setHeight(height: Int) {
        val index = heights.indexOf(height)
        if (index != -1 && index != selectedIndex) {
            selectedIndex = index
            invalidate()
        }
    }

    fun getSelectedHeight(): Int = heights[selectedIndex]

    /**
     * Multiplies by scaledDensity, so text follows the user's font-size setting.
     */
    private fun spToPx(sp: Int): Float = sp * resources.displayMetrics.scaledDensity
}
