/*
 * Defines a value type that pairs a display title, a description and an icon string, with four
 * predefined levels and a list of them ordered from least to most active.
 */
package com.draronor.app.data

data class ActivityLevel(
    val title: String,
    val description: String,
    val icon: String
) {
    companion object {
        val SEDENTARY = ActivityLevel(
            title = "Sedentary",
            description = "Limited physical activity, mostly sitting or lying down.",
            icon = "\ud83d\udecb\ufe0f"
        )
        val LIGHT_ACTIVITY = ActivityLevel(
            title = "Light Activity",
            description = "Some movement throughout the day, such as light walking or occasional standing.",
            icon = "\ud83d\udeb6"
        )
        val MODERATE_ACTIVE = ActivityLevel(
            title = "Moderate Active",
            description = "Regular exercise or physical activity, such as jogging or cycling.",
            icon = "\ud83c\udfc3"
        )
        val VERY_ACTIVE = ActivityLevel(
            title = "Very Active",
            description = "Intense physical activity or training, such as heavy lifting or high-intensity training.",
            icon = "\ud83c\udfcb\ufe0f"
        )

        /**
         * ALL holds the four presets in rising order of activity. As a data class, instances
         * compare by their three fields, so an equal copy matches a preset.
         */
        val ALL = listOf(SEDENTARY, LIGHT_ACTIVITY, MODERATE_ACTIVE, VERY_ACTIVE)
    }
}
