/*
 * The host's part of starting TormeVex: Robolectric stands in for the device. This starts the
 * stub API server, launches TouchScreenComponent (and so TormeVexApplication), hands the service
 * intents on, accepts the first-run notices as a user would, waits until Home shows its servers,
 * then prints what the screen shows and saves a picture of the window to target/tormevex.png.
 * Run it with the command in the README.
 */
package stub.host

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.tormevex.ui.component.TouchScreenComponent
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubApiServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun screen(title: String) {
        println("== $title")
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it) }
    }

    private fun print(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.let { println("text: " + it.joinToString()) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { println("description: " + it.joinToString()) }
        node.children.forEach { print(it) }
    }

    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun start() {
        val server = StubApiServer()
        val services = ServiceHost()
        try {
            val scenario = ActivityScenario.launch(TouchScreenComponent::class.java)
            services.deliver()
            waitFor("Continue")
            screen("First run")
            compose.onNodeWithText("Continue").performClick()
            compose.onNodeWithText("Got it").performClick()
            waitFor("IP ")
            screen("Home")
            scenario.onActivity {
                val view = it.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/tormevex.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
            println("== Window saved to target/tormevex.png")
        } finally {
            services.destroy()
            server.stop()
        }
    }
}
