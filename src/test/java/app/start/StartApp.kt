package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, "Start"): starts the app under Robolectric as Android does (stand-ins, HKDLApplication
 * from the manifest, SplashActivity by its launcher intent, FinderActivity on the dashboard), waits until the dashboard
 * shows its cards, writes the screen to target/start/dashboard.png and prints the view tree with its texts.
 * Not a test (Surefire's default includes skip it): mvn -B -q test -Dtest=StartApp
 */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val screen = startApp { "Sign in to plan your day" in it.shownTexts() }.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/start/dashboard.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(viewTree(screen))
        println("The screen: ${png.absolutePath}")
    }
}
