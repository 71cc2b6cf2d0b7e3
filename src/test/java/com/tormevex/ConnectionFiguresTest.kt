/*
 * Plain JUnit checks of the byte formatter, the speed calculation and the split of elapsed time.
 */
package com.tormevex

import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.BytesConverter
import com.tormevex.utility.connection.TrafficMonitor
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionFiguresTest {
    @Test
    fun bytesStepUpByUnitsOf1024() {
        assertEquals("0.0 b", BytesConverter.convert(0))
        assertEquals("1023.0 b", BytesConverter.convert(1023))
        // 1536 / 1024 = 1.5, which is one unit step up.
        assertEquals("1.5 Kb", BytesConverter.convert(1536))
        assertEquals("1.0 Mb", BytesConverter.convert(1024L * 1024))
    }

    @Test
    fun speedsComeFromTheDifferenceOfTwoSamples() {
        TrafficMonitor.reset()
        TrafficMonitor.update(totalTx = 5_000, totalRx = 9_000, millis = 10_000)
        assertEquals(0L, TrafficMonitor.uploadSpeed)
        // The samples are two seconds apart: (7000 − 5000) × 1000 / 2000 = 1000 up and (13000 −
        // 9000) × 1000 / 2000 = 2000 down.
        TrafficMonitor.update(totalTx = 7_000, totalRx = 13_000, millis = 12_000)
        assertEquals(1_000L, TrafficMonitor.uploadSpeed)
        assertEquals(2_000L, TrafficMonitor.downloadSpeed)
    }

    @Test
    fun elapsedTimeSplitsIntoHoursMinutesAndSeconds() {
        // 3_725_000 ms is 1 h, 2 min and 5 s. The check holds as long as less than a second passes
        // before elapsedTime is read.
        val since = System.currentTimeMillis() - 3_725_000
        val elapsed = ConnectionState.Connected(null, since).elapsedTime
        assertEquals(ConnectionState.ElapsedTime(1, 2, 5), elapsed)
    }
}
