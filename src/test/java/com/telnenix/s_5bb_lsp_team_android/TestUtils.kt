package com.telnenix.s_5bb_lsp_team_android

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.telnenix.s_5bb_lsp_team_android.persistence.LSPTeamDatabase
import com.telnenix.s_5bb_lsp_team_android.persistence.OLTDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import standin.server.StandInServer
import java.io.File

/** Runs [block] off the main thread, where Room allows queries, and returns its result. */
fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

/** Lets the main looper run until [done] holds, for at most [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // The app's clock moves on with the wait, so delayed work (debounced searches) runs too.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(10)
    }
}

/** The first value that [this] emits which passes [accept], or the last one seen. */
fun <T> LiveData<T>.await(accept: (T?) -> Boolean = { it != null }): T? {
    var value: T? = null
    var seen = false
    val observer = Observer<T> { value = it; seen = true }
    observeForever(observer)
    waitUntil { seen && accept(value) }
    removeObserver(observer)
    return value
}

/** Forgets the open databases, so the next getDatabase opens this test's files. */
fun resetDatabases() {
    for (type in listOf(LSPTeamDatabase::class.java, OLTDatabase::class.java)) {
        val field = type.getDeclaredField("INSTANCE").apply { isAccessible = true }
        field.set(null, null)
    }
}

/**
 * Starts a fresh stand-in server, loaded from the data file, on the port that the app's settings
 * name; the one started before (by any test class) is stopped first. The app's local data of an
 * earlier test is cleared too.
 */
fun restartStandIn(): StandInServer {
    io {
        com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl.mDatabase.clearAllTables()
        com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl.mOLTDatabase.clearAllTables()
    }
    val properties = System.getProperties()
    properties["standin.running"]?.let { it.javaClass.getMethod("stop").invoke(it) }
    val server = StandInServer(File(System.getProperty("standin.data")))
        .start(System.getProperty("standin.port").toInt())
    properties["standin.running"] = server
    return server
}

/**
 * Runs [block] while every request is answered with HTTP 200 and an error [message] with code 500
 * in the body, as a server may refuse; the stand-in, with its data and logins, answers again after.
 */
fun answeringInBody(message: String, block: () -> Unit) {
    val port = System.getProperty("standin.port").toInt()
    val standIn = System.getProperties()["standin.running"]!!
    standIn.javaClass.getMethod("stop").invoke(standIn)
    val refusing = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", port), 0)
    refusing.createContext("/") { exchange ->
        val body = """{"code":500,"message":"$message","data":null}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    refusing.start()
    try {
        block()
    } finally {
        refusing.stop(0)
        standIn.javaClass.getMethod("start", Int::class.javaPrimitiveType).invoke(standIn, port)
    }
}

/** The message dialog shown last and still showing, if any. */
fun shownMessageDialog(): AlertDialog? =
    ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

fun shownMessage(): String? = shownMessageDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Waits for message dialogs, closes them and returns their messages. */
fun takeShownMessages(): Set<String?> {
    waitUntil { shownMessageDialog() != null }
    waitUntil(300) { false }
    val messages = mutableSetOf<String?>()
    while (shownMessageDialog() != null) {
        messages.add(shownMessage())
        shownMessageDialog()!!.dismiss()
    }
    return messages
}

/** Waits for a message dialog and taps its OK. */
fun tapDialogOk() {
    waitUntil { shownMessageDialog() != null }
    shownMessageDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil(200) { false }
}

/** Types [text] into the field of the view pod [podId]. */
fun Activity.typeInto(podId: Int, text: String) {
    findViewById<View>(podId).findViewById<EditText>(com.telnenix.s_5bb_lsp_team_android.R.id.editText).setText(text)
}

/** Pulls the list down as a user does to refresh it. */
fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.pull() {
    val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(this) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    isRefreshing = true
    listener.onRefresh()
}

/** Signs the data file's first team in, as the login screen does. */
fun signIn(phone: String = "09111111111", password: String = "secret1") =
    com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl.login(phone, password, {}).await()!!

/** The number of rows that the list [id] of [activity] shows, once it shows [count]. */
fun Activity.rowsOf(id: Int, count: Int): Int {
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(id)
    waitUntil { list.adapter?.itemCount == count }
    return list.adapter?.itemCount ?: 0
}

private val openScreens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

/** Opens a screen as the app does and keeps it, so that [closeScreens] ends it after the test. */
fun <T : Activity> launch(type: Class<T>, intent: android.content.Intent? = null): T =
    org.robolectric.Robolectric.buildActivity(type, intent).also { openScreens.add(it) }.setup().get()

/** Rebuilds a screen that [launch] opened, as a rotation does, and returns the new one. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> recreate(screen: T): T =
    (openScreens.first { it.get() === screen } as org.robolectric.android.controller.ActivityController<T>).recreate().get()

/** Ends the screens that a test opened, so that they observe no later test's data. */
fun closeScreens() {
    openScreens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    openScreens.clear()
}

fun View.child(id: Int): View = findViewById(id)

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The row at [position] of the list, once it is laid out. */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The list [id], once it shows [count] rows. */
fun Activity.list(id: Int, count: Int): androidx.recyclerview.widget.RecyclerView {
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(id)
    waitUntil { list.adapter?.itemCount == count }
    org.junit.Assert.assertEquals(count, list.adapter?.itemCount)
    return list
}

/** The dialog (a DialogFragment of the screen or of one of its pages) that shows now. */
fun androidx.fragment.app.FragmentActivity.remarkDialog(): androidx.fragment.app.DialogFragment? =
    supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

/** The view of the dialog shown under [tag]. */
fun androidx.fragment.app.FragmentActivity.dialogView(tag: String): View {
    waitUntil { (supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment)?.view != null }
    return (supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).requireView()
}

/** Types [text] into the remark dialog that is open and taps Save. */
fun androidx.fragment.app.FragmentActivity.saveRemark(text: String) {
    waitUntil { remarkDialog() != null }
    val dialog = remarkDialog()!!.requireView()
    dialog.findViewById<EditText>(com.telnenix.s_5bb_lsp_team_android.R.id.etRemark).setText(text)
    dialog.child(com.telnenix.s_5bb_lsp_team_android.R.id.btnSave).performClick()
    waitUntil(100) { false }
}
