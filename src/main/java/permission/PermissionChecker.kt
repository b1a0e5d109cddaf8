/*
 * Checks runtime permissions and asks for missing ones by adding a headless fragment that launches
 * the system request. A Request collects names and asks only for those not yet held. When the
 * launcher returns, it re-reads every grant and passes the granted list and an all-granted flag to
 * the callback. If nothing is missing, or no activity can host the fragment, the current grants
 * are reported at once without a prompt.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.AppHolder
import app.ui2.ActivityStack

/** Result of [PermissionChecker.requestAndCallback]. */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()
}

/**
 * Runtime permissions: checks, and requests through a headless fragment in the given (or the top)
 * activity. Installing packages counts as granted when the app may request package installs.
 */
object PermissionChecker {

    /**
     * The install-package permission is judged by canRequestPackageInstalls from Android O on and
     * counts as held below O; any other name uses checkSelfPermission.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.REQUEST_INSTALL_PACKAGES) {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
        } else {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Empty input gives true, since all holds when there are no elements.
     */
    @JvmStatic
    fun isGranted(context: Context, vararg permissions: String): Boolean = permissions.all { hasPermission(context, it) }

    @JvmStatic
    fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all { hasPermission(context, it) }

    @JvmStatic
    fun create(): Request = Request()

    /**
     * The granted list is dropped; only the all-granted flag picks onGranted or onDenied.
     */
    @JvmStatic
    fun requestAndCallback(activity: FragmentActivity, permission: String, callback: PermissionCallback) {
        Request().permission(permission).request(activity) { _, allGranted ->
            if (allGranted) callback.onGranted() else callback.onDenied()
        }
    }

    /** The permissions to ask for; [request] reports the granted ones and whether all were. */
    class Request {
        /**
         * A linked set drops duplicate names and keeps insertion order, which is also the order of
         * the granted list that report passes on.
         */
        private val permissions = LinkedHashSet<String>()

        fun permission(permission: String): Request = apply { permissions.add(permission) }

        fun permission(permissions: List<String>): Request = apply { this.permissions.addAll(permissions) }

        /** Asks in the top activity; without one, only the current grants are reported. */
        fun request(callback: (List<String>, Boolean) -> Unit) {
            val activity = ActivityStack.getInstance().topActivity as? FragmentActivity
            if (activity == null) {
                report(AppHolder.context, callback)
            } else {
                request(activity, callback)
            }
        }

        fun request(activity: FragmentActivity, callback: (List<String>, Boolean) -> Unit) {
            val missing = permissions.filterNot { hasPermission(activity, it) }
            // If nothing is missing, the activity is finishing or its state is saved, no fragment
            // is added and the current grants are reported right away, so the flag can be false
            // without any prompt.
            if (missing.isEmpty() || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                report(activity, callback)
                return
            }
            val fragment = PermissionFragment()
            fragment.permissions = missing.toTypedArray()
            // The fragment asks only for the missing names, but report re-checks the whole set, so
            // names granted earlier appear in the list too.
            fragment.onResult = { report(activity, callback) }
            activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss()
        }

        /**
         * An empty set reports an empty list with true, because zero equals zero.
         */
        private fun report(context: Context, callback: (List<String>, Boolean) -> Unit) {
            val granted = permissions.filter { hasPermission(context, it) }
            callback(granted, granted.size == permissions.size)
        }
    }

    /** Headless fragment that runs one system permission request and removes itself. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: (() -> Unit)? = null
        private var asked = false

        /**
         * Registered in the field initializer, before the fragment is created, as the Activity
         * Result API requires. The result map is ignored because report reads the grants again.
         * Clearing onResult stops a second result from reporting twice.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onResult?.invoke()
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (onResult == null) {
                // Re-created after a process restart: the caller is gone, nothing to report to.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

        override fun onResume() {
            super.onResume()
            // The asked flag stops a second launch when the fragment resumes again after the
            // system dialog closes.
            if (!asked && onResult != null) {
                asked = true
                launcher.launch(permissions)
            }
        }

        companion object {
            const val TAG = "permission_checker_fragment"
        }
    }
}
