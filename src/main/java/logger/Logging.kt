@file:JvmName("Logging")

package logger

/** Top-level forms of [LogUtils.debug] and [LogUtils.error] for Kotlin callers. */
fun debug(msg: String?) = LogUtils.debug(msg)

/**
 * Inside this package this hides Kotlin's error(), which throws; this one only logs.
 */
fun error(msg: String?) = LogUtils.error(msg)
