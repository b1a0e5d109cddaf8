/*
 * Binds, unbinds and checks services through the application context from AppContextHolder,
 * logging through LogUtils. Each method catches its own exceptions, so failures never reach the
 * caller: bind and unbind errors are logged, and a failed check reads as not running. register,
 * isRegistered and unregister simply delegate to these helpers.
 */
package app.ui2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import app.AppHolder.AppContextHolder
import logger.LogUtils

object TaskScheduler {
    /**
     * 绑定服务
     */
    @JvmStatic
    fun bindService(tClass: Class<*>, connection: ServiceConnection, flags: Int) {
        try {
            val context = AppContextHolder.getContext()
            // The Boolean that Context.bindService returns is not checked, so the debug line is
            // written whenever no exception is thrown.
            context.bindService(Intent(context, tClass), connection, flags)
            LogUtils.debug("绑定服务：${tClass.simpleName}")
        } catch (e: Exception) {
            LogUtils.error("绑定${tClass.simpleName}服务异常：${e.message}")
        }
    }

    /**
     * 根据服务名判断，服务是否已启动运行
     */
    @JvmStatic
    fun isServiceRunningByName(className: String): Boolean {
        try {
            val appContext = AppContextHolder.getContext()
            val services = (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningServices(Integer.MAX_VALUE)
            if (services != null) {
                for (serviceInfo in services) {
                    // Matching uses the fully qualified class name, which is why isServiceRunning
                    // passes Class.name.
                    if (className == serviceInfo.service.className) {
                        return true
                    }
                }
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    /**
     * 判断服务是否已经启动
     */
    @JvmStatic
    fun isServiceRunning(tClass: Class<*>): Boolean {
        return isServiceRunningByName(tClass.name)
    }

    // The names OnlineServiceTaskHelper binds, checks and unbinds its service under.
    @JvmStatic
    fun register(tClass: Class<*>, connection: ServiceConnection, flags: Int) = bindService(tClass, connection, flags)

    @JvmStatic
    fun isRegistered(tClass: Class<*>): Boolean = isServiceRunning(tClass)

    @JvmStatic
    fun unregister(connection: ServiceConnection) = unbindService2(connection)

    /**
     * 解绑服务
     */
    @JvmStatic
    fun unbindService2(connection: ServiceConnection) {
        try {
            // The connection must be the one passed when binding; unbinding an unknown connection
            // throws, and that is logged here.
            AppContextHolder.getContext().unbindService(connection)
        } catch (e: Exception) {
            LogUtils.error("解绑${connection}对应的服务异常：${e.message}")
        }
    }
}
