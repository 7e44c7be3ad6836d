package app.connect

import android.content.Context

/** The DI singleton's name for [app.health.NetworkMonitor] (SingletonFactoryProvider id 9). */
class NetworkMonitor(context: Context) : app.health.NetworkMonitor(context)
