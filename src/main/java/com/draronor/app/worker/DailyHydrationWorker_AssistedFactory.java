package com.draronor.app.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Creates DailyHydrationWorker from the context and parameters WorkManager passes in; the other
 * constructor arguments come from the component.
 */
@AssistedFactory
public interface DailyHydrationWorker_AssistedFactory extends WorkerAssistedFactory<DailyHydrationWorker> {
}
