/*
 * Holds one delegate object and exposes it through several callback interfaces, casting it to
 * whatever type each one needs. The no-argument constructor fetches a named logger and, when a
 * check flag is set, inspects the call stack to warn if the requesting class differs from the
 * named one. The Int constructor leaves the delegate null until it is assigned. get treats the
 * delegate as a Context and lazily builds one shared value under double-checked locking.
 */
package app.eventprocessing

import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.n2_2
import java.io.IOException
import sh.e_2
import sh.i_2

class LoggerHolder : FailureCallback, kb.g_2, sd.g_2 {
    constructor() {
        val loggerName = id.a_2::class.java.name
        val logger = qh.d_2.b().b().a(loggerName)
        // Warns when the class that asked for the logger is not the class it was named after
        if (qh.d_2.d) {
            // The stack helper is created once and cached together with a done flag. If creation
            // throws SecurityException, the null result is still cached, so stack inspection is
            // skipped on later calls.
            var securityManager: i_2.a_2? = i_2.a
            var callingClass: Class<*>? = null
            if (securityManager == null) {
                if (i_2.b) {
                    securityManager = null
                } else {
                    securityManager = null
                    try {
                        securityManager = i_2.a_2()
                    } catch (e: SecurityException) {
                    }
                    i_2.a = securityManager
                    i_2.b = true
                }
            }
            if (securityManager != null) {
                val classContext = securityManager.getClassContext()
                val utilName = i_2::class.java.name
                var index = 0
                while (index < classContext.size && utilName != classContext[index].name) {
                    index++
                }
                // The caller sits two frames past the utility class. For example, with the utility
                // at index 3 in a 6-frame context, the caller is index 5; with the utility at
                // index 4, 4+2=6 reaches the size and this throws.
                if (index + 2 >= classContext.size) {
                    throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                }
                callingClass = classContext[index + 2]
            }
            if (callingClass != null && !callingClass.isAssignableFrom(id.a_2::class.java)) {
                e_2.d("Detected logger name mismatch. Given name: \"" + logger.name + "\"; computed name: \""
                        + callingClass.name + "\".")
                e_2.d("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
            }
        }
        delegate = logger
    }

    constructor(variant: Int)

    public var delegate: Any? = null

    override fun a(message: String) {
        (delegate as qh.b_2).f(message)
    }

    override fun onFailure(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as ConnectionManager).notifyFailure(true, status, error, body)
    }

    override fun get(): Any? {
        val context = delegate as Context
        var result: kb.e_2? = m2_2.a_2.a
        if (result == null) {
            synchronized(m2_2.a_2::class.java) {
                result = m2_2.a_2.a
                if (result == null) {
                    val type = Build.TYPE
                    val tags = Build.TAGS
                    val uriMap: u.a_2<String, Uri> = n2_2.a
                    // Only eng or userdebug builds signed with dev or test keys load a value
                    result = if (type != "eng" && type != "userdebug"
                            || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
                        kb.a_2.l
                    } else {
                        // A context not already in device-protected storage is swapped for its
                        // device-protected counterpart before loading.
                        m2_2.b(if (!context.isDeviceProtectedStorage)
                            context.createDeviceProtectedStorageContext() else context)
                    }
                    // Whichever value is chosen, including the fallback, is cached here so later
                    // calls return without taking the lock.
                    m2_2.a_2.a = result
                }
            }
        }
        return result
    }
}
