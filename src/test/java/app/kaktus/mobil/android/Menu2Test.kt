/*
 * Checks two menu flows against the server: filtering the charge log by a typed date range, and
 * choosing the language in settings. The charge test adds a charge to the server's main line, then
 * narrows the log so that only that charge remains. The typed helper builds the digits the
 * material3 date field expects from the device locale's short date pattern. The language test
 * reads the chosen locale back from AppCompatDelegate, since the activity is not recreated here.
 */
package app.kaktus.mobil.android

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import stubs.Charge

/**
 * The menu's charge log date range and language, run as a signed-in user on the
 * stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h780dp")
class Menu2Test : SignedInAppTest() {

    /**
     * The charge log starts with the last 30 days; a range picked in its date picker (typed in
     * the picker's text mode) is sent with the request, and the log shows only the charges in it.
     */
    @Test fun chargeLogDateRange() {
        // A charge 10 days old lies inside the default 30 days and inside the range typed below,
        // while the test expects the existing call to fall outside that range.
        server.state.customer.lines.first().charges +=
            Charge("RECHARGING", Instant.now().minus(10, ChronoUnit.DAYS), "Old top-up", null, 100.0, 600.0)
        // Each log row shows the description label, a colon, and the charge's description.
        val call = string(R.string.mycredit_date_detail_description) + ": Call"
        val oldTopUp = string(R.string.mycredit_date_detail_description) + ": Old top-up"
        openMenuRow(string(R.string.profile_charge_log_sheet_title))
        waitFor("the last 30 days: the call and the older top-up") { shows(call) && shows(oldTopUp) }

        // The range label has an en dash between its two dates, which picks it out for the tap.
        click(" – ", substring = true)
        waitFor("the date picker") { shows(string(R.string.charge_log_apply)) }
        compose.onNode(hasContentDescription("Switch to text input mode")).performClick()
        // Exactly two fields, start and end, must be composed before typing, so indexes 0 and 1
        // refer to them.
        waitFor("the start and end fields") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        val today = LocalDate.now()
        // The range runs from 12 to 8 days ago, so the charge from 10 days ago falls inside it.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(typed(today.minusDays(12)))
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(typed(today.minusDays(8)))
        click(string(R.string.charge_log_apply))
        waitFor("only the top-up of 10 days ago") { shows(oldTopUp) && !shows(call) }
    }

    /**
     * Settings opens the language screen; Czech picked is stored as the app's language, the
     * settings row names it, and the support page follows it (the Czech page).
     */
    @Test fun languageChosenFromSettings() {
        val czech = string(R.string.resource2131820965)
        val english = string(R.string.resource2131820966)
        openMenuRow(string(R.string.menu_item_settings))
        waitFor("the language row, the device's language") { shows(string(R.string.settings_language)) && shows(string(R.string.resource2131820968)) }
        click(string(R.string.settings_language))
        waitFor("the language choices") { shows(czech) && shows(english) }
        click(czech)
        // Under Robolectric the system's recreate on a new app language does not come; the choice
        // is read back from where AppCompat keeps it.
        waitFor("Czech stored as the app's language") { AppCompatDelegate.getApplicationLocales().toLanguageTags() == "cs" }
        // Back from the language screen runs on the UI thread through the back dispatcher.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("the settings row naming Czech") { shows(string(R.string.settings_language)) && shows(czech) && !shows(english) }
        click(string(R.string.nav_tab_support))
        waitFor("the Czech support page") { shownPage()?.contains("Zákaznická podpora") == true }
    }

    /**
     * The digits the picker's text field takes for [date]: the device's short date pattern with
     * two-digit day and month and a four-digit year, without delimiters (as material3 reads it).
     */
    private fun typed(date: LocalDate): String {
        // For a short pattern such as M/d/yy, removing everything but d, M and y gives Mdyy.
        // Widening each run then gives MMddyyyy, the digits in the order the field reads them.
        val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, IsoChronology.INSTANCE, Locale.getDefault())
            .replace(Regex("[^dMy]"), "").replace(Regex("d{1,2}"), "dd").replace(Regex("M{1,2}"), "MM").replace(Regex("y{1,4}"), "yyyy")
        return DateTimeFormatter.ofPattern(pattern).format(date)
    }
}
