/*
 * Shows one clickable row for each entry of ActivityLevel.ALL and remembers which one the user
 * picked. The init block inflates the container layout and then builds the rows in the order of
 * ALL, so the row at index i always stands for ALL[i]. updateSelection relies on that match to
 * choose each row's background. A click stores the level, repaints every row and only then calls
 * the listener. Nothing is selected until the first click, and no method sets the selection from
 * code.
 */
package com.draronor.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.draronor.app.R
import com.draronor.app.data.ActivityLevel

class ActivityLevelSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var activityLevelsContainer: LinearLayout
    private var onActivityLevelSelectedListener: ((ActivityLevel) -> Unit)? = null
    /**
     * Filled only in setupActivityLevelViews and kept parallel to ActivityLevel.ALL; adding rows
     * anywhere else would break the index match in updateSelection.
     */
    private val activityLevelViews = mutableListOf<View>()

    /**
     * Null until the first tap, and only selectActivityLevel changes it.
     */
    var selectedActivityLevel: ActivityLevel? = null
        private set

    val selectedActivityLevelTitle: String?
        get() = selectedActivityLevel?.title

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.activity_level_selector, this, true)
        activityLevelsContainer = findViewById(R.id.activityLevelsContainer)
        setupActivityLevelViews()
    }

    fun setOnActivityLevelSelectedListener(listener: (ActivityLevel) -> Unit) {
        this.onActivityLevelSelectedListener = listener
    }

    private fun selectActivityLevel(activityLevel: ActivityLevel) {
        selectedActivityLevel = activityLevel
        updateSelection()
        // Runs after the repaint, so the listener already sees the new selection; tapping the same
        // row again still calls it.
        onActivityLevelSelectedListener?.invoke(activityLevel)
    }

    private fun updateSelection() {
        val unselectedBackground = ContextCompat.getDrawable(context, R.drawable.activity_level_item_backround)
        val selectedBackground = ContextCompat.getDrawable(context, R.drawable.selector_backround_selected)

        // Example: if ALL holds three levels and the second is selected, only view 1 gets the
        // selected background and views 0 and 2 get the plain one.
        activityLevelViews.forEachIndexed { index, view ->
            if (selectedActivityLevel == ActivityLevel.ALL[index]) {
                view.background = selectedBackground
            } else {
                view.background = unselectedBackground
            }
        }

    }

    private fun setupActivityLevelViews() {
        ActivityLevel.ALL.forEach { activityLevel ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_activity_level, activityLevelsContainer, false)
            val iconTextView = itemView.findViewById<TextView>(R.id.iconTextView)
            val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)
            val descriptionTextView = itemView.findViewById<TextView>(R.id.descriptionTextView)

            iconTextView.text = activityLevel.icon
            titleTextView.text = activityLevel.title
            descriptionTextView.text = activityLevel.description

            // Each lambda captures its own level, so a click selects exactly the level its row
            // shows.
            itemView.setOnClickListener { selectActivityLevel(activityLevel) }
            activityLevelViews.add(itemView)
            activityLevelsContainer.addView(itemView)
        }
    }
}
