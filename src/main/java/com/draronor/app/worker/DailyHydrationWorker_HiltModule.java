package com.draronor.app.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the worker's assisted factory in the map HiltWorkerFactory reads, keyed by the worker class
 * name WorkManager asks for.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface DailyHydrationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.draronor.app.worker.DailyHydrationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DailyHydrationWorker_AssistedFactory factory);
}
