package welnera.tj.taomlar

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.recipes.DatabaseHelper
import com.google.firebase.provider.FirebaseInitProvider
import dalvik.system.CloseGuard
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket
import java.net.URI

/**
 * What Android itself does for the app, and Robolectric leaves to the test: creating the content provider
 * that the manifest declares (Firebase's start-up), and the stubs' local server that the settings point at.
 */
object AppHost {
    private var server: Process? = null
    private var serverDir: File? = null

    init {
        Runtime.getRuntime().addShutdownHook(Thread { stopServer() })
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun start() {
        // The app leaves its databases open, as Android allows; their leak reports would drown the output
        CloseGuard.setEnabled(false)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "welnera.tj.taomlar.firebaseinitprovider")
    }

    /** Serves [dir] (the stubs' data unless told) on the address of the app's settings, as README says. */
    fun serve(dir: File = File("stubs/server")) {
        if (server?.isAlive == true && serverDir == dir) return
        stopServer()
        val url = URI(context.getString(R.string.firebase_database_url))
        server = ProcessBuilder("python3", "-m", "http.server", url.port.toString(), "--bind", url.host,
            "--directory", dir.path).redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        serverDir = dir
        waitFor { runCatching { Socket(url.host, url.port).close() }.isSuccess }
    }

    fun stopServer() {
        server?.destroy()
        server?.waitFor()
        server = null
    }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun db(): SQLiteDatabase = DatabaseHelper(context).openDatabase()

    /** The texts that a person sees under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Lays out and returns the row views of [list]. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
