package com.tormevex.utility.connection

/**
 * Upload and download speeds in bytes per second, from the tunnel's byte counters.
 */
object TrafficMonitor {

    @Volatile
    var uploadSpeed = 0L
        private set

    @Volatile
    var downloadSpeed = 0L
        private set

    private var lastTx = -1L
    private var lastRx = -1L
    private var lastMillis = 0L

    // Takes the tunnel's running totals; the first sample after reset only sets the baseline.
    @Synchronized
    fun update(totalTx: Long, totalRx: Long, millis: Long = System.currentTimeMillis()) {
        if (lastTx >= 0 && millis > lastMillis) {
            uploadSpeed = (totalTx - lastTx).coerceAtLeast(0L) * 1000L / (millis - lastMillis)
            downloadSpeed = (totalRx - lastRx).coerceAtLeast(0L) * 1000L / (millis - lastMillis)
        }
        lastTx = totalTx
        lastRx = totalRx
        lastMillis = millis
    }

    @Synchronized
    fun reset() {
        uploadSpeed = 0L
        downloadSpeed = 0L
        lastTx = -1L
        lastRx = -1L
    }
}
