/*
 * Holds the weather server address for the whole app and a helper that starts an activity of this
 * app's own package by class name through an explicit Intent.
 */
package com.torrerix.component

import android.content.Context
import android.content.Intent

object ComponentApi {

    /** The weather server's base URL; `-Dcomponent.host=...` points it elsewhere. */
    var host: String = System.getProperty("component.host", "http://localhost:8080/")

    /** Starts this app's activity whose class name is [name]. */
    fun jumpToActivity(context: Context, name: String) {
        context.startActivity(Intent().setClassName(context, name))
    }
}
