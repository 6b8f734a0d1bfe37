/*
 * Schedules a once-a-day background job and gives WorkManager a configuration built on the
 * Hilt-injected worker factory, so the workers it creates can receive injected dependencies. The
 * job is scheduled only when initializeWorkManager is called, while WorkManager itself reads the
 * configuration.
 */
package com.draronor.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.draronor.app.worker.DailyHydrationWorker
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class DraroNorApplication : Hilt_DraroNorApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    fun initializeWorkManager() {
        scheduleDailyHydrationWorker()
    }

    private fun scheduleDailyHydrationWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val dailyWorkRequest = PeriodicWorkRequestBuilder<DailyHydrationWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        // KEEP leaves any existing work under this name untouched, so repeated calls neither
        // duplicate the job nor restart its one-day period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "DailyHydrationWork",
            ExistingPeriodicWorkPolicy.KEEP,
            dailyWorkRequest
        )
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }
}
