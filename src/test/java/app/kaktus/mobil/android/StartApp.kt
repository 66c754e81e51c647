/*
 * Runs the app as a device would and records its first screen, with a server started for the class
 * only. The test polls up to 40 times, idling and sleeping 250 ms each time, until two prints of
 * the UI tree match. Then it writes that text and a PNG drawn from the activity's window under
 * target/start. The printed tree holds the Compose semantics nodes and then a view listing made by
 * the recursive `views`.
 */
package app.kaktus.mobil.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer

/**
 * The start command (README): runs the real [App] and [MainActivity] under Robolectric, as the
 * device would, with the stand-in server from stubs/ on the port the settings name
 * (res/values/network.xml), and saves what the first screen shows under target/start/: a PNG and
 * the UI tree as text. It is the host's part only; its name keeps it out of the test run:
 * `mvn -B -ntp test -Dtest=StartApp`.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test fun start() {
        // Screens that load from the server settle over a few frames; stop when the tree stays the same.
        var tree = ""
        // Stops at the first round whose tree equals the previous one; after 40 rounds the last
        // tree is used as it is.
        for (round in 1..40) {
            compose.waitForIdle()
            Thread.sleep(250)
            val next = uiTree()
            // The first round compares against the empty string, so at least two rounds always
            // run.
            if (next == tree) break
            tree = next
        }
        val out = File("target/start").apply { mkdirs() }
        File(out, "first-screen.txt").writeText(tree)
        val view = compose.activity.window.decorView
        val bitmap = compose.runOnIdle {
            // Drawn on the main thread into a bitmap the size of the decor view; native graphics
            // mode makes the drawing real pixels.
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start: first screen saved to ${out.absolutePath}/first-screen.png and first-screen.txt\n$tree")
    }

    private fun uiTree(): String = buildString {
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        roots.fetchSemanticsNodes().indices.forEach { appendLine(roots[it].printToString(Int.MAX_VALUE)) }
        appendLine("Views:")
        compose.runOnIdle { views(compose.activity.window.decorView, "") }
    }

    private fun StringBuilder.views(view: View, indent: String) {
        // Hidden and gone views are left out along with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        append(indent).append(view.javaClass.simpleName)
        when (view) {
            is WebView -> append(" url=").append(shadowOf(view).lastLoadedUrl)
            is TextView -> append(" text=").append(view.text)
        }
        appendLine()
        // Each level adds two spaces, so the text shows the nesting.
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), "$indent  ")
    }

    companion object {
        private var server: StubServer? = null

        @BeforeClass @JvmStatic fun startServer() {
            // Reuses the base class's parsing of the settings file, so both start the server on
            // the same port.
            server = StubServer(SignedInAppTest.settingsPort()).start()
        }

        @AfterClass @JvmStatic fun stopServer() {
            server?.close()
        }
    }
}
