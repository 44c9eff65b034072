/*
 * Robolectric tests that drive MainActivity, ScanActivity and the scan routes against a
 * MockWebServer. Its dispatcher answers weather queries from the answers map, records each asked
 * location and can hold back the default location's reply. Tests wait by running the paused main
 * looper in 50 ms steps. They send city broadcasts and simulated network fixes, then check the
 * shown text, the update time, the city stored in MMKV and log lines under WeatherModule's tag.
 */
package com.torrerix.component

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.tencent.mmkv.MMKV
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.activity.MainActivity
import com.torrerix.component.activity.ScanActivity
import com.torrerix.component.data.ScanIdentifyData
import com.torrerix.component.fragment.PlanFragment
import com.torrerix.component.fragment.ScanRoute
import com.torrerix.component.fragment.ScanViewModel
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import weatherserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val server = MockWebServer()
    /**
     * Replies keyed by location query; a location with no entry gets {"data":null}.
     */
    private val answers = mutableMapOf<String, MockResponse>()
    /**
     * Written on the server's dispatcher threads and read on the test thread, hence synchronized.
     */
    private val asked = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * The MMKV key under which the broadcast city JSON is expected to be stored, as the city tests
     * check.
     */
    private val cityKey = "IwsBIAQeDiwbAy1I"
    private val defaultLocation = "dl5WcUBCS0NI"
    /**
     * Opened by tearDown or by a test. While holdDefault is set, the dispatcher blocks on it for
     * up to 5 s before answering the default location, which keeps that fetch in flight.
     */
    private val heldDefault = CountDownLatch(1)
    private var holdDefault = false
    /**
     * Counts simulated fixes so that each gets a later timestamp: the first at 60 s, the second at
     * 120 s.
     */
    private var fixes = 0L

    @Before
    fun setUp() {
        // The MMKV store is one static map for the whole JVM, so a city stored by an earlier test
        // would otherwise carry over into this one.
        MMKV.defaultMMKV().encode(cityKey, null)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Requests without a location query are file requests. /bg.png gets the sunny icon
                // bytes; anything else, such as the /Sunny.png icon URL from weather(), gets a
                // 404.
                val location = request.requestUrl!!.queryParameter("location") ?: return if (request.path == "/bg.png")
                    MockResponse().setBody(Buffer().write(File("stubs/weatherserver/icons/sunny.png").readBytes()))
                else MockResponse().setResponseCode(404)
                asked += location
                if (location == defaultLocation && holdDefault) heldDefault.await(5, TimeUnit.SECONDS)
                return answers[location] ?: MockResponse().setBody("""{"data":null}""")
            }
        }
        // Points the app at the mock server before any activity starts.
        ComponentApi.host = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Releases any held dispatcher thread before shutdown, so it doesn't wait out its 5 s.
        heldDefault.countDown()
        server.shutdown()
        // Glide keeps a process-wide singleton; tearing it down stops this test's requests from
        // reaching the next test.
        Glide.tearDown()
    }

    /**
     * The temperature is always "1", so Snow at T1 shows as "Snow 1° (T1)".
     */
    private fun weather(text: String, time: String) =
        MockResponse().setBody("""{"data":{"updateTime":"$time","temp":"1","text":"$text","icon":"${server.url("/$text.png")}"}}""")

    /**
     * Robolectric's main looper is paused, so coroutine resumptions on Main and Glide callbacks
     * run only when idle() is called. Up to 100 rounds of 50 ms give about 5 s before the test
     * fails, listing the asked locations.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        fail("timed out; asked $asked")
    }

    /**
     * Runs millis / 50 rounds, so 500 ms gives 10 rounds. This leaves time for a wrong late result
     * to show up.
     */
    private fun idleFor(millis: Long) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /**
     * setup() takes the activity through create, start and resume, so the fragments, the receiver
     * and WeatherModule are all in place.
     */
    private fun start(intent: Intent = Intent()) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun scanIntent(title: String? = null, bgImgUrl: String? = null) =
        Intent().putExtra("", ScanIdentifyData(bgImgUrl, "#FF0000", "#0000FF", "#00FF00", title, "Content"))

    private fun <T : View> MainActivity.view(id: Int) = requireViewById<T>(id)

    private fun MainActivity.text() = view<TextView>(R.id.weather_text).text.toString()

    /**
     * Addressed to this package, since the receiver is registered as not exported.
     */
    private fun MainActivity.broadcast(key: String, value: String) =
        sendBroadcast(Intent(MainActivity.ACTION_CITY).setPackage(packageName).putExtra(key, value))

    /**
     * The shadow LocationManager hands the fix to the listener that onCreate registered, which
     * exists only when permission was granted before start.
     */
    private fun MainActivity.locate(longitude: Double, latitude: Double) =
        shadowOf(getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.NETWORK_PROVIDER).also {
                it.longitude = longitude
                it.latitude = latitude
                it.elapsedRealtimeNanos = ++fixes * 60_000_000_000 // a fix a minute, as the app asks
            })

    /**
     * WeatherModule passes this tag through StringDecoder.huren, which returns it unchanged, so
     * the literal matches.
     */
    private fun logged(message: String) = ShadowLog.getLogsForTag("EwsUNTcAGxQVDzdF").any { it.msg == message }

    @Test
    fun startShowsBothFragmentsAndTheStandInServersDefaultWeather() {
        // Port 0 lets the system pick a free port. The host set in setUp is overridden here, and
        // the server is stopped in finally.
        val standIn = WeatherServer.start(0, File("stubs/weatherserver"))
        ComponentApi.host = "http://localhost:${standIn.address.port}/"
        try {
            // One intent configures both fragments: scan data titled Scan and a one-plan list.
            val activity = start(scanIntent("Scan").putExtra(PlanFragment.PLANS, """[{"title":"Run"}]"""))
            assertEquals("Scan", activity.view<TextView>(R.id.textView37).text)
            waitUntil { activity.view<RecyclerView>(R.id.recyclerView).childCount == 1 }
            waitUntil { activity.view<ImageView>(R.id.weather_icon).drawable != null }
            // The expected line comes from the default location's entry in that server's
            // locations.json, in the form text, temperature°, (update time).
            assertEquals("Sunny 3° (2026-12-16T08:00+08:00)", activity.text())
        } finally {
            standIn.stop(0)
        }
    }

    @Test
    fun scanScreenShowsItsColoursAndItsIconsJump() {
        val activity = start(scanIntent("Title"))
        // The scan fragment's root is the container's first child. Its gradient should run top to
        // bottom, from the red start colour to the blue end colour.
        val background = activity.view<ViewGroup>(R.id.scan_container).getChildAt(0).background as GradientDrawable
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, background.orientation)
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), background.colors)
        assertEquals(Color.GREEN, activity.view<TextView>(R.id.textView37).currentTextColor)
        assertEquals(Color.GREEN, activity.view<TextView>(R.id.textView38).currentTextColor)
        assertEquals("Content", activity.view<TextView>(R.id.textView38).text)
        for (id in listOf(R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6)) {
            val icon = activity.view<ImageView>(id)
            // Each icon must carry a Glide request in Glide's view tag, which shows that a load
            // was started into it.
            assertTrue(icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) is Request)
            icon.performClick()
            assertEquals("", shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun scanBackgroundImageIsLoadedFromItsUrl() {
        // The URL hits the dispatcher's /bg.png branch, and the wait ends once the background is a
        // bitmap.
        val activity = start(scanIntent(bgImgUrl = server.url("/bg.png").toString()))
        waitUntil { activity.view<ViewGroup>(R.id.scan_container).getChildAt(0).background is BitmapDrawable }
    }

    @Test
    fun scanIdentifySetsTheModeFromItsArguments() {
        // The string extra 3 is expected to reach the activity-scoped ScanViewModel as mode 3.
        val activity = Robolectric.buildActivity(ScanActivity::class.java, Intent().putExtra("", "3")).setup().get()
        assertEquals(3, ViewModelProvider(activity)[ScanViewModel::class.java].mode.value)
    }

    @Test
    fun scanRoutesHaveTheirOwnDestinations() {
        val routes = listOf(ScanRoute.ScanClip, ScanRoute.ScanCapture, ScanRoute.ScanResult)
        assertEquals(listOf(R.id.fragment_scan_clip, R.id.fragment_scan_capture, R.id.fragment_scan_result), routes.map { it.destination })
    }

    @Test
    fun tappedPlanOpensCalendarThroughTheLauncher() {
        val activity = start(Intent().putExtra(PlanFragment.PLANS, """[{"title":"Run"},{"title":"Swim"}]""")
            .putExtra(PlanFragment.BG, "bg.png").putExtra(PlanFragment.START_COLOR, "#111111").putExtra(PlanFragment.END_COLOR, "#222222"))
        val list = activity.view<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 2 }
        assertEquals("Swim", (list.getChildAt(1) as TextView).text)
        list.getChildAt(1).performClick()
        // Taps go through PlanFragment's launcher, so the start is recorded as a for-result start.
        // The extra checked is the end colour passed in the intent.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CalendarActivity::class.java.name, started.component!!.className)
        assertEquals("#222222", started.getStringExtra(""))
    }

    @Test
    fun cityBroadcastStoresTheCityAndCancelsTheFetchInFlight() {
        answers[defaultLocation] = weather("Sunny", "T0")
        answers["101010100"] = weather("Snow", "T1")
        // Keeps the default reply blocked, so the broadcast arrives while that fetch is still in
        // flight.
        holdDefault = true
        val activity = start()
        waitUntil { asked.contains(defaultLocation) }
        activity.broadcast("JAcTOA==", """{"location":"101010100"}""")
        waitUntil { activity.text().startsWith("Snow") }
        // The broadcast city JSON must be stored verbatim under cityKey.
        assertEquals("""{"location":"101010100"}""", MMKV.defaultMMKV().decodeString(cityKey))
        heldDefault.countDown() // the default's answer, had its fetch not been cancelled, comes now
        idleFor(500)
        // Ten looper rounds after the release, the text is still Snow, so the released Sunny reply
        // never replaced it.
        assertEquals("Snow 1° (T1)", activity.text())
    }

    @Test
    fun brokenOrKeylessBroadcastsChangeNothing() {
        val activity = start()
        // One value is not JSON; the other sits under a key the module doesn't read.
        activity.broadcast("JAcTOA==", "{broken")
        activity.broadcast("other", """{"location":"101010100"}""")
        idleFor(300)
        // The malformed JSON must leave this message under WeatherModule's tag.
        assertTrue(logged("AhwVLgNSEhIWDjVYXB1zVDUBBiUSEwkH"))
        assertNull(activity.weatherModule.city.value)
        assertNull(MMKV.defaultMMKV().decodeString(cityKey))
        assertFalse(asked.contains("101010100"))
    }

    @Test
    fun locationsFetchWeatherUntilACityIsStored() {
        // Granted before start, since onCreate checks the permission only once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        answers[defaultLocation] = weather("Sunny", "T0")
        answers["116.4,39.9"] = weather("Cloudy", "T2")
        answers["101010100"] = weather("Snow", "T1")
        val activity = start()
        waitUntil { activity.text().startsWith("Sunny") }
        activity.locate(3.0, 4.0) // answered with no data: the update time stays
        waitUntil { asked.contains("3.0,4.0") }
        idleFor(300)
        // T0 is the update time of the default reply.
        assertEquals("T0", activity.weatherModule.updateTime.value)
        // A (0, 0) fix is expected never to reach the server, as the final assertion checks.
        activity.locate(0.0, 0.0)
        activity.locate(116.4, 39.9)
        waitUntil { activity.text() == "Cloudy 1° (T2)" }
        activity.broadcast("JAcTOA==", """{"location":"101010100"}""")
        waitUntil { activity.text().startsWith("Snow") }
        // Once a city is stored, further fixes are expected to ask for nothing.
        activity.locate(1.0, 2.0)
        idleFor(300)
        assertFalse(asked.contains("0.0,0.0") || asked.contains("1.0,2.0"))
    }

    @Test
    fun failedWeatherIconLogsTheWeatherText() {
        answers[defaultLocation] = weather("Sunny", "T0")
        start()
        // The icon URL /Sunny.png gets a 404 from the dispatcher, so onLoadFailed runs. The
        // expected message ends with the weather text Sunny.
        waitUntil { logged("AQ8OLRQWWgcXSjVeUx5zQSIPEykUAFoaGwU3EVQVIQxnSunny") }
    }
}
