/*
 * Answers platform-version questions. isTiramisuOrLater checks the API level and, on preview
 * builds, the codename, while ExtensionVersions wraps SdkExtensions lookups.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersion {

    // Queries the extension versions once when the class is loaded; the results are not kept.
    init {
        val ExtensionVersions = ExtensionVersions

        // SdkExtensions only exists from API 30, so each lookup is guarded by the SDK level.
        if(Build.VERSION.SDK_INT >= 30)
            ExtensionVersions.getExtensionVersion(Build.VERSION_CODES.R)

        if(Build.VERSION.SDK_INT >= 30)
            ExtensionVersions.getExtensionVersion(Build.VERSION_CODES.S)

        if(Build.VERSION.SDK_INT >= 30)
            ExtensionVersions.getExtensionVersion(33)

        if(Build.VERSION.SDK_INT >= 30)
            ExtensionVersions.getExtensionVersion(1_000_000)
    }

    @JvmStatic
    fun isTiramisuOrLater(): Boolean = if(Build.VERSION.SDK_INT < 33)
    {
        // On API 32 a preview build reports a codename other than REL, which is compared
        // uppercased against "TIRAMISU". For example, "Tiramisu" compares as 0 and gives true,
        // while "S" sorts lower and gives false.
        if(Build.VERSION.SDK_INT >= 32)
        {
            Build.VERSION.CODENAME.let { codeName ->
                if("REL" == codeName)
                {
                    false
                }
                else
                {
                    val locale = Locale.ROOT

                    codeName.uppercase(
                        locale
                    ).compareTo(
                        "Tiramisu".uppercase(
                            locale
                        )
                    ) >= 0
                }
            }
        }
        else
        {
            false
        }
    }
    else
    {
        true
    }

    object ExtensionVersions {
        fun getExtensionVersion(index: Int): Int
        {
            return SdkExtensions.getExtensionVersion(
                index
            )
        }
    }
}
