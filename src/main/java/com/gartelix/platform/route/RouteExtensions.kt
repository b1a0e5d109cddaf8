@file:JvmName("RouteExtensions")

package com.gartelix.platform.route

import android.os.Bundle

/** Kotlin form of [RouteLauncher.launch] with the options defaulting to none. */
@JvmOverloads
fun RouteLauncher.launch(options: Bundle = Bundle.EMPTY) {
    // The member launch(Bundle) takes precedence over this extension in Kotlin, so the call goes
    // to it.
    launch(options)
}
