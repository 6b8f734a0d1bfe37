package com.draronor.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SetupProfileActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * Uses the supplied extras when the producer exists and returns non-null; otherwise falls back
     * to the activity's default extras.
     */
    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()

        if (result != null) {
            return result
        }

        return activity.defaultViewModelCreationExtras
    }
}
