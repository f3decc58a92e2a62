/*
 * Opens MyAppsListMain with the JVM's HTTP proxy pointed at a local port, so the loader's HTTP
 * fetch goes to that port. AsyncTask work runs inline on the calling thread, and one main-looper
 * idle then delivers the result, so the list is complete when open returns. One test serves a stub
 * list; the other uses a port with no listener, so the fetch fails.
 */
package com.sybetec.onelineonetouch

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appslist.AppsListServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MoreAppsTest {

    @After
    fun noProxy() {
        // Proxy settings are JVM-wide, so they are cleared after every test to leave other
        // connections direct.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /** Opens the screen with the apps-list requests sent to a proxy on this machine. */
    private fun open(port: Int): MyAppsListMain {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)
        val screen = Robolectric.setupActivity(MyAppsListMain::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun grid(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recycler_view)!!

    @Test
    fun listFromTheServerShowsAndOpensStorePagesAndCancelReturns101() {
        val server = AppsListServer.start(0, "stubs/appslist/myappslist.txt")
        try {
            val screen = open(server.address.port)
            val grid = grid(screen)
            assertEquals(listOf("Sudoku", "Dots and Boxes", "Block Puzzle", "Word Search"),
                (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() })
            grid.getChildAt(1).performClick()
            // Row 1 is Dots and Boxes, whose package in the stub list is com.example.dots.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.dots", shadowOf(screen).nextStartedActivity.dataString)
            screen.cancelButton.performClick()
            assertEquals(101, shadowOf(screen).resultCode)
            assertTrue(screen.isFinishing)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun failedFetchLeavesTheScreenOpenAndEmptyAndExitReturns102() {
        // A ServerSocket opened on port 0 and closed at once gives a free port with no listener,
        // so the fetch fails.
        val screen = open(ServerSocket(0).use { it.localPort })
        assertEquals(0, grid(screen).childCount)
        assertFalse(screen.isFinishing)
        screen.exitButton.performClick()
        assertEquals(102, shadowOf(screen).resultCode)
    }
}
