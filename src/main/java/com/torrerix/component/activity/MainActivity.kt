/*
 * Builds the start screen. It adds the plan and scan fragments, both configured from the launch
 * intent's extras. City broadcasts and network location fixes go into two shared flows, which it
 * hands to WeatherModule.start. It renders the module's weather flow as a text line plus a
 * Glide-loaded icon. The receiver and the location listener are registered in onCreate before
 * start runs, and both are removed in onDestroy.
 */
package com.torrerix.component.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torrerix.component.R
import com.torrerix.component.fragment.PlanFragment
import com.torrerix.component.fragment.ScanFragment
import com.torrerix.component.view.WeatherIconErrorLogger
import com.torrerix.component.view.WeatherModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The start: the weather, the plans and the scan screen. */
class MainActivity : FragmentActivity() {

    companion object {
        /** The broadcast that carries a city; its string extras become the module's map. */
        const val ACTION_CITY = "com.torrerix.component.action.CITY"
    }

    lateinit var weatherModule: WeatherModule
    /**
     * The receiver and the listener emit with tryEmit on the main thread. The 16-slot buffer lets
     * that succeed without suspending, and since there is no replay, an emission made while
     * nothing collects is dropped.
     */
    private val broadcasts = MutableSharedFlow<Map<String, String>>(extraBufferCapacity = 16)
    private val locations = MutableSharedFlow<Pair<Number, Number>>(extraBufferCapacity = 16)
    /**
     * Longitude comes first: a fix at longitude 116.4 and latitude 39.9 becomes Pair(116.4, 39.9),
     * which WeatherModule asks for as "116.4,39.9".
     */
    private val locationListener = LocationListener { locations.tryEmit(Pair(it.longitude, it.latitude)) }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras ?: Bundle()
            // Only string extras survive, because getString gives null for other types; an Int
            // extra beside the city JSON is left out of the map. An intent without extras yields
            // an empty map.
            broadcasts.tryEmit(extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.plan_container, PlanFragment().apply { arguments = intent.extras })
                .add(R.id.scan_container, ScanFragment().apply { arguments = intent.extras })
                .commit()
        }

        val weatherText = requireViewById<TextView>(R.id.weather_text)
        val weatherIcon = requireViewById<ImageView>(R.id.weather_icon)
        weatherModule = WeatherModule(lifecycleScope)
        lifecycleScope.launch {
            weatherModule.weather.filterNotNull().collect {
                // The update time is read when the weather arrives, so weather Cloudy at 1 with
                // update time T2 shows as "Cloudy 1° (T2)".
                weatherText.text = "${it.text} ${it.temperature}° (${weatherModule.updateTime.value})"
                val onError = WeatherIconErrorLogger(it.text.orEmpty())
                Glide.with(this@MainActivity).load(it.iconUrl).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean,
                    ): Boolean {
                        onError(e ?: GlideException("Failed to load $model"))
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target once the error is logged.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean,
                    ) = false
                }).into(weatherIcon)
            }
        }
        // Registered as not exported, so other apps' broadcasts don't reach it.
        registerReceiver(receiver, IntentFilter(ACTION_CITY), Context.RECEIVER_NOT_EXPORTED)
        // Updates start only if coarse location is already granted, and nothing here asks for it.
        // Network fixes come at most once a minute, with no distance threshold.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            (getSystemService(LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 0f, locationListener)
        }
        weatherModule.start(broadcasts, locations)
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        super.onDestroy()
    }
}
