/*
 * Builds a Bundle by running the given block on a fresh instance. build and the top-level
 * buildBundle both delegate here.
 */
package app.ui2

import android.os.Bundle

object BundleUtil {
	@JvmStatic
	fun buildBundle(block: Bundle.() -> Unit): Bundle {
		val bundle = Bundle()
		block.invoke(bundle)
		return bundle
	}

	@JvmStatic
	fun build(block: Bundle.() -> Unit): Bundle = buildBundle(block)
}

/** Top-level form of [BundleUtil.buildBundle]. */
fun buildBundle(block: Bundle.() -> Unit): Bundle = BundleUtil.buildBundle(block)
