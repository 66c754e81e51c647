/*
 * Supplies one of two values chosen by kind, and hosts static helpers. These cover a permission
 * check that is aware of app ops, closing a resource without masking an earlier failure, and
 * building Attributes that hold one AccountValuesStore for an Elements collection.
 */
package app.core

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.I4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import common.ValueSupplier
import compat.AppOpsCompat
import compat.AppOpsHelper
import descriptors.Elements
import java.io.Closeable
import java.util.ArrayList
import java.util.Objects

class SwitchProvider(@JvmField val kind: Int) : ValueSupplier {

    companion object {
        @JvmStatic
        fun checkAppOpPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            // The results are 0 for granted, -1 when the permission is denied or no package is
            // found, and -2 when the app op denies it. A permission with no mapped app op counts
            // as granted once this runtime check passes.
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return -1
            }
            val opName = AppOpsCompat.permissionToOp(permission)
            if (opName == null) {
                return 0
            }
            // When the context has no package name, the first package for this uid is used, and an
            // empty list counts as denied.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                packageName = packages[0]
            }
            var mode: Int
            // uid came from Process.myUid(), so this branch turns on the package name. It holds
            // when context.packageName was non-null, and fails when packageName came from the uid
            // lookup, since null cannot equal it.
            if (Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
                val appOpsManager = AppOpsHelper.getAppOpsManager(context)
                mode = AppOpsHelper.checkOpNoThrow(appOpsManager, opName, Binder.getCallingUid(), packageName)
                // Mode 0 for the calling uid leads to a second check for this app's own uid and op
                // package; both must return 0 to grant.
                if (mode == 0) {
                    mode = AppOpsHelper.checkOpNoThrow(appOpsManager, opName, uid, AppOpsHelper.getOpPackageName(context))
                }
            } else {
                mode = AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getSystemService(context, AppOpsManager::class.java), opName, packageName)
            }
            return if (mode == 0) 0 else -2
        }

        @JvmStatic
        fun closeSuppressed(closeable: Closeable?, cause: Throwable?) {
            if (closeable == null) {
                return
            }
            // With no earlier failure, a close exception propagates. Otherwise it is attached to
            // cause as suppressed, so cause is not replaced.
            if (cause == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }

        @JvmStatic
        fun withoutElement(attributes: Attributes, elements: Elements): Attributes {
            var result = attributes
            if (AttributeAnnotations.annotationsOf(result) === elements) {
                return result
            }

            // Drops the attribute currently stored for these annotations, if any
            val contextElement = result.arrayMap[AttributeAnnotations.accessor.id] as AccountValuesStore?
            if (contextElement != null) {
                result = if (!result.isEmpty()) {
                    val remaining = ArrayList<TypeBounds<*>>()
                    for (attribute in result.arrayMap) {
                        if (attribute != contextElement) {
                            remaining.add(attribute)
                        }
                    }
                    // The original object is kept when filtering removed nothing.
                    if (remaining.size != result.arrayMap.size) Attributes.create(remaining) else result
                } else {
                    result
                }
            }
            if (!elements.iterator().hasNext() && elements.isEmpty()) {
                return result
            }
            val accountValuesStore = AccountValuesStore(elements)
            val key = accountValuesStore.key
            val indexOf = Attributes.indexOf(key)

            // Only added when no attribute with this key is present yet
            if (result.arrayMap[indexOf] == null) {
                result = if (result.isEmpty()) {
                    Attributes(listOf(accountValuesStore))
                } else {
                    Attributes.create(result.toList() + accountValuesStore)
                }
            }

            return result
        }

        @JvmStatic
        fun createFrom(elements: Elements): Attributes {
            // Empty elements share Attributes.EMPTY instead of creating a new instance.
            return if (elements.isEmpty()) {
                Attributes.EMPTY
            } else {
                val list = listOf(AccountValuesStore(elements))
                Attributes.create(list)
            }
        }
    }

    /**
     * Kind 2 selects one supplier, and every other kind falls back to the other.
     */
    override fun get(): Any? = when (this.kind) {
        2 -> (k4_2.m.get() as o4_2).n()
        else -> (I4_2.m.get() as H4_2).a()
    }
}
