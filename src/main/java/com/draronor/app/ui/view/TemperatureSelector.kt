/*
 * A compound control that inflates three tappable sections, one per Temperature value, and works
 * as a single-choice picker. A tap stores the choice, repaints all three backgrounds so only the
 * chosen section uses the selected drawable, and then notifies the single registered listener.
 * Until the first tap, selectedTemperature is null and the backgrounds stay as the layout defines
 * them.
 */
package com.draronor.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.draronor.app.R

class TemperatureSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var hotLayout: LinearLayout
    private lateinit var temperateLayout: LinearLayout
    private lateinit var coldLayout: LinearLayout
    private var onTemperatureSelectedListener: ((Temperature) -> Unit)? = null
    var selectedTemperature: Temperature? = null
        private set

    enum class Temperature { HOT, TEMPERATE, COLD }

    init {
        // Attaching to this view places the inflated children inside it, which is what lets the
        // findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.temperature_selector_layout, this, true)
        hotLayout = findViewById(R.id.hotLayout)
        temperateLayout = findViewById(R.id.temperateLayout)
        coldLayout = findViewById(R.id.coldLayout)
        hotLayout.setOnClickListener { selectTemperature(Temperature.HOT) }
        temperateLayout.setOnClickListener { selectTemperature(Temperature.TEMPERATE) }
        coldLayout.setOnClickListener { selectTemperature(Temperature.COLD) }
    }

    /**
     * Setting a listener replaces any earlier one rather than adding to it.
     */
    fun setOnTemperatureSelectedListener(listener: (Temperature) -> Unit) {
        onTemperatureSelectedListener = listener
    }

    private fun selectTemperature(temperature: Temperature) {
        selectedTemperature = temperature
        updateSelection()
        // The listener runs after the backgrounds are updated, and it fires again when the current
        // choice is tapped a second time.
        onTemperatureSelectedListener?.invoke(temperature)
    }

    private fun updateSelection() {
        val defaultBg = ContextCompat.getDrawable(context, R.drawable.selector_backround)
        val selectedBg = ContextCompat.getDrawable(context, R.drawable.selector_backround_selected)

        // Each section is compared to the stored choice, so exactly one gets selectedBg and the
        // other two get defaultBg.
        hotLayout.background = if (selectedTemperature == Temperature.HOT) selectedBg else defaultBg
        temperateLayout.background = if (selectedTemperature == Temperature.TEMPERATE) selectedBg else defaultBg
        coldLayout.background = if (selectedTemperature == Temperature.COLD) selectedBg else defaultBg
    }
}
