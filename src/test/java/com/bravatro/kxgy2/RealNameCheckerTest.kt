/*
 * Robolectric tests of RealNameChecker. It talks to a server process started from
 * stubs/RealNameServer.java on a free port, with the address passed in the realname.server
 * property. Each launch sets the androidId header and builds MainActivity through setup(). shown()
 * then runs the main looper until a fragment fills the content view. The expected tips depend on
 * the clock, because a minor may play only from Friday to Sunday in the 20:00 hour.
 */
package com.bravatro.kxgy2

import android.app.Fragment
import android.os.Looper
import android.widget.TextView
import app.realname.RealNameChecker
import com.bravatro.kxgy2.application.App
import com.bravatro.kxgy2.business.realname.*
import com.dreamlin.data_core.interceptor.Common
import java.net.ServerSocket
import java.time.LocalDate
import java.time.format.DateTimeFormatter.BASIC_ISO_DATE
import java.util.Calendar
import kotlin.concurrent.thread
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealNameCheckerTest {

    companion object {
        private lateinit var standIn: Process
        private var port = 0

        private fun serveOn(port: Int) = System.setProperty("realname.server", "http://127.0.0.1:$port")

        /**
         * Binds port 0 to get a free port number and then closes it, so nothing listens there
         * afterwards.
         */
        private fun freePort() = ServerSocket(0).use { it.localPort }

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            port = freePort()
            standIn = ProcessBuilder("java", "stubs/RealNameServer.java", "$port", "stubs/records.txt").start()
            val out = standIn.inputStream.bufferedReader()
            // Reading the first output line waits until the server prints that it has started, so
            // it is listening before any test runs.
            println(out.readLine())
            // A daemon thread keeps draining the process output, so request logs appear in the
            // test output and the pipe never fills.
            thread(isDaemon = true) { out.forEachLine(::println) }
            serveOn(port)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() = standIn.destroy()
    }

    private fun launch(androidId: String): MainActivity {
        Common.headers["androidId"] = androidId
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun shown(activity: MainActivity): Fragment? {
        // Waits up to 40 rounds of 50 ms and idles the main looper each round, so work posted to
        // the main thread can show a fragment.
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            activity.fragmentManager.findFragmentById(android.R.id.content)?.let {
                println("screen: ${it.javaClass.simpleName}: ${(it.view as TextView).text}")
                return it
            }
        }
        return null.also { println("screen: nothing") }
    }

    private fun minorMayPlayNow() = Calendar.getInstance().run {
        get(Calendar.HOUR_OF_DAY) == 20 && get(Calendar.DAY_OF_WEEK) in listOf(Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    }

    @Test
    fun serverCheckShowsTheTipsItsAnswerCallsFor() {
        val expected = if (minorMayPlayNow()) RealNameMinorTips::class.java else RealNameTips::class.java
        assertEquals(expected, shown(launch("minor-device"))?.javaClass)
        assertNull(shown(launch("adult-device")))
        // A port with nothing listening makes the request fail, and the test then expects no tips
        // at all.
        serveOn(freePort())
        try {
            assertNull(shown(launch("minor-device")))
        } finally {
            serveOn(port)
        }
    }

    @Test
    fun localCheckTipsMinorsOutsideTheirHourAndLetsAdultsThrough() {
        val activity = launch("unknown-device")
        // An 18-character adult ID, a 15-character ID (born 19yy) and another length (a fixed date).
        for (id in listOf("110101199003071234", "110101900307123", "unknown")) {
            // Resetting first means each ID must set isAdult to true by itself.
            App.isAdult = false
            assertFalse(id, RealNameChecker.showRealNameTipsIfNeeded(id, activity))
            assertTrue(id, App.isAdult)
        }
        assertNull(shown(activity))
        // An 18-character ID with a birth date exactly ten years back is a minor's on any day.
        val minor = "110101" + LocalDate.now().minusYears(10).format(BASIC_ISO_DATE) + "1234"
        val tipped = RealNameChecker.showRealNameTipsIfNeeded(minor, activity)
        assertFalse(App.isAdult)
        assertEquals(!minorMayPlayNow(), tipped)
        assertEquals(tipped, shown(activity) is RealNameTips)
    }

    @Test
    fun isAdultFromTheEighteenthBirthdayOn() {
        val eighteenYearsAgo = LocalDate.now().minusYears(18)
        assertTrue(RealNameChecker.isAdult(eighteenYearsAgo.format(BASIC_ISO_DATE)))
        // The 18th birthday itself counts as adult. A birth date one day later is still a minor's.
        assertFalse(RealNameChecker.isAdult(eighteenYearsAgo.plusDays(1).format(BASIC_ISO_DATE)))
        // Seven digits, and a letter O in place of a zero, are both judged not adult.
        assertFalse(RealNameChecker.isAdult("2000011"))
        assertFalse(RealNameChecker.isAdult("2000O101"))
    }

    @Test
    fun minorTipsShowTheNotice() {
        val activity = launch("unknown-device")
        RealNameChecker.showMinorTips(activity)
        assertEquals(activity.getString(R.string.realname_minor_tips), (shown(activity) as RealNameMinorTips).view.let { (it as TextView).text })
    }
}
