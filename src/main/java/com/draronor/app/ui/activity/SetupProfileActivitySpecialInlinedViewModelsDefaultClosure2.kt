package com.draronor.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SetupProfileActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * Hands back the activity's own store, so ViewModels live as long as the activity's store.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
