/*
 * Runs MainActivity under Robolectric and drives its board with synthetic touches at the dots' own
 * coordinates. The main looper's clock moves only when idle advances it, so posted work such as
 * the delayed level change and the ad loads runs at points each test chooses. Results are read
 * from board state, the level label, stored preferences, the media players, and log lines under
 * the Analytics and Ads tags.
 */
package com.sybetec.onelineonetouch

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyGlobalApplication
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var game: MainActivity

    @Before
    fun setUp() {
        // Gives every media source a 1000 ms length and no preparation delay, so the game's sound
        // players can start and report isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * Runs whatever main-looper work falls due within the next ms milliseconds; idle(0) runs only
     * what is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun play(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        game = controller.get()
        // The level is loaded by work posted during setup, which is why
        // unreadableLevelToastsAndCloses can swap the levels before its own idle(200).
        idle(200)
        return game
    }

    private fun touch(action: Int, dot: Int) {
        val point = game.oneTouchView.points[dot]
        // The event goes straight to the board's onTouchEvent, not through view dispatch, at the
        // dot's scaled coordinates.
        game.oneTouchView.onTouchEvent(MotionEvent.obtain(0, 0, action, point.x.toFloat(), point.y.toFloat(), 0))
    }

    /** Drags from the first dot through the others, then lifts the finger. */
    private fun drag(vararg dots: Int) {
        // drag(0) is a tap: a down and an up on the same dot, with no move between them.
        touch(MotionEvent.ACTION_DOWN, dots[0])
        for (dot in dots.drop(1)) touch(MotionEvent.ACTION_MOVE, dot)
        touch(MotionEvent.ACTION_UP, dots.last())
    }

    /**
     * Matching on the prefix means extra text after the event name does not matter.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.startsWith(text) }

    @Test
    fun levelLoadsAtTheSavedIndexScaledToTheBoard() {
        app.prefsEditor.putInt("LVL", 1).apply()
        play()
        // A stored LVL of 1 shows as Level 2, because the label is the index plus one.
        assertEquals("Level 2", game.levelText.text.toString())
        val board = game.oneTouchView
        assertTrue(board.width > 0 && board.height > 0)
        // Raw coordinates scale by board width over 730 and by height over 1160, with integer
        // division; a raw x of 165 on a 365-wide board gives 82.
        assertEquals(listOf(165 * board.width / 730, 565 * board.width / 730), board.points.take(2).map { it.x })
        assertEquals(800 * board.height / 1160, board.points[2].y)
        assertEquals(4, board.startPoints.size)
        // The fourth edge ends back at dot 0 and closes the figure.
        assertEquals(board.points[0], board.endPoints[3])
        assertNotNull(board.bitmap)
    }

    @Test
    fun solvingPlaysSoundsLogsAndMovesOnASecondLater() {
        play()
        val firstConnect = game.rewardHelper.connectPlayer
        touch(MotionEvent.ACTION_DOWN, 0)
        touch(MotionEvent.ACTION_MOVE, 1)
        assertEquals(1, game.oneTouchView.connections.size)
        // With sound on, each connection makes a new connect player rather than reusing the old
        // one.
        assertNotSame(firstConnect, game.rewardHelper.connectPlayer)
        assertTrue(game.rewardHelper.connectPlayer.isPlaying)
        // The stroke goes on through 1, 2 and 0, which together with the 0-1 edge already drawn
        // completes level 1's triangle.
        drag(1, 2, 0)
        // a tap while the solved figure still shows completes nothing a second time
        drag(0)
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("Completed_1") })
        assertTrue(game.rewardHelper.allDonePlayer.isPlaying)
        assertTrue(game.konfettiView.getActiveSystems().isNotEmpty())
        // Idling 999 ms and then 1 ms pins the level change to exactly 1000 ms after the solve.
        idle(999)
        assertEquals("Level 1", game.levelText.text.toString())
        idle(1)
        assertEquals("Level 2", game.levelText.text.toString())
        assertEquals(1, app.prefs.getInt("LVL", 0))
        // the last level leads back to the first
        game.levelIndex = game.levels.size - 1
        game.nextLevel()
        assertEquals("Level 1", game.levelText.text.toString())
        assertEquals(0, app.prefs.getInt("LVL", -1))
    }

    @Test
    fun soundOffKeepsTheGameSilent() {
        app.soundOn = false
        play()
        val connect = game.rewardHelper.connectPlayer
        val allDone = game.rewardHelper.allDonePlayer
        drag(0, 1, 2, 0)
        assertTrue(logged("Analytics", "Completed_1"))
        // With sound off the players are never replaced, although the level still completes.
        assertSame(connect, game.rewardHelper.connectPlayer)
        assertSame(allDone, game.rewardHelper.allDonePlayer)
    }

    @Test
    fun solveCheckCommitsOnlyNewSolutionEdges() {
        app.prefsEditor.putInt("LVL", 1).apply()
        play()
        val board = game.oneTouchView
        // a diagonal is not an edge of the square, and an edge counts once in either direction
        drag(0, 2)
        assertTrue(board.connections.isEmpty())
        touch(MotionEvent.ACTION_DOWN, 0)
        touch(MotionEvent.ACTION_MOVE, 1)
        touch(MotionEvent.ACTION_MOVE, 0)
        assertEquals(1, board.connections.size)
        // lifting before the figure is done wipes the drawing
        touch(MotionEvent.ACTION_UP, 0)
        assertTrue(board.connections.isEmpty())
        // with a count that does not match, every solution edge still solves the level
        board.setAnsCount(99)
        drag(0, 1, 2, 3, 0)
        assertEquals(4, board.connections.size)
        assertTrue(logged("Analytics", "Completed_2"))
    }

    @Test
    fun everyFifthSolvedLevelShowsAnInterstitial() {
        play()
        idle(0)
        // Starting from 3, the first solve shows nothing, and the second shows the ad and resets
        // the counter to 0.
        app.adCounter = 3
        drag(0, 1, 2, 0)
        assertFalse(logged("Ads", "interstitial shown"))
        // Waits out the 1000 ms level change, so the four-dot level is on the board for the next
        // drag.
        idle(1000)
        drag(0, 1, 2, 3, 0)
        assertTrue(logged("Ads", "interstitial shown"))
        assertEquals(0, app.adCounter)
        // The shown ad is dropped at once, and a new one arrives on the next idle.
        assertNull(app.interstitialAds.interstitialAd)
        idle(0)
        assertNotNull(app.interstitialAds.interstitialAd)
    }

    @Test
    fun skipWithAReadyAdSkipsTheLevel() {
        play()
        // A rewarded ad has already loaded by the time play returns.
        assertNotNull(app.rewardedAds.rewardedAd)
        game.skipButton.performClick()
        assertTrue(logged("Ads", "rewarded shown"))
        // Unlike a solve, the reward moves the game on at once, with no 1000 ms wait.
        assertEquals("Level 2", game.levelText.text.toString())
        assertFalse(game.skipButton.isEnabled)
        // The skip button is disabled after use and is enabled again within 10 s.
        idle(10000)
        assertTrue(game.skipButton.isEnabled)
    }

    @Test
    fun skipWithoutAnAdToastsAndAsksForOne() {
        play()
        // With no ad ready, the click must show a toast, stay on level 1 and request a new ad.
        app.rewardedAds.rewardedAd = null
        game.skipButton.performClick()
        assertEquals("The rewarded ad isn't ready now, please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals("Level 1", game.levelText.text.toString())
        idle(0)
        assertNotNull(app.rewardedAds.rewardedAd)
    }

    @Test
    fun exitDialogNoKeepsPlayingAndYesLeaves() {
        play()
        // Both the close button and the back key open an exit dialog.
        game.closeButton.performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(game.getString(R.string.exitConfirm), dialog.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        // The dialog's banner slot holds the helper's own ad view, so the banner is enabled in
        // this setup.
        assertSame(game.exitDialogHelper.adView, dialog.findViewById<android.widget.LinearLayout>(R.id.linearLayoutBannerAds)!!.getChildAt(0))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(0)
        assertFalse(dialog.isShowing)
        assertFalse(game.isFinishing)
        game.onBackPressed()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(0)
        assertTrue(game.isFinishing)
    }

    @Test
    fun unreadableLevelToastsAndCloses() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        game = controller.get()
        // The levels are replaced after setup but before the posted load runs; the string lacks
        // the final "#count" part of the level form.
        game.levels = arrayOf("365,250@165,850#0,1,2")
        idle(200)
        assertEquals("Error while loading game, please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(game.isFinishing)
    }

    @Test
    fun bannerShowsAndFollowsTheScreen() {
        play()
        assertSame(game.bannerAd.adView, game.bannerAdsLayout.getChildAt(0))
        controller.pause()
        assertTrue(logged("Ads", "banner paused"))
        controller.resume()
        assertTrue(logged("Ads", "banner resumed"))
        controller.pause().stop().destroy()
        assertTrue(logged("Ads", "banner destroyed"))
    }
}
