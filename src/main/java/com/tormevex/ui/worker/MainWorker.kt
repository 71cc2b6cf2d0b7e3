/*
 * A WorkManager job that only asks MainService to poll. It reports success as soon as the start
 * request is sent, without waiting for the poll to finish.
 */
package com.tormevex.ui.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tormevex.ui.service.MainService

/**
 * Periodic work: makes the service poll the API.
 */
class MainWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    override fun doWork(): Result {
        MainService.run(applicationContext, MainService.Action.WorkerStarted)
        return Result.success()
    }
}
