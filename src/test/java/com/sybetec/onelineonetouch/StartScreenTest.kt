/*
 * Starts MainStart fresh for each check. State passes between starts only through the
 * application's preferences: VOLUME for sound and OPENCOUNT for the rating prompt. Connectivity is
 * faked through the shadow ConnectivityManager, because the rating prompt and the back key behave
 * differently offline. Started activities are read back from the shadow activity's queue of
 * intents, and Analytics log lines are checked by prefix.
 */
package com.sybetec.onelineonetouch

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    private val app: MyGlobalApplication get() = RuntimeEnvironment.getApplication() as MyGlobalApplication

    private fun start() = Robolectric.setupActivity(MainStart::class.java)

    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A null active network is what the start screen sees as offline.
     */
    private fun offline() = shadowOf(connectivity).setActiveNetworkInfo(null)

    /**
     * Returns the resource id the image's drawable was created from, so selector drawables compare
     * by id.
     */
    private fun icon(view: View) = shadowOf((view as android.widget.ImageView).drawable).createdFromResId

    /**
     * Takes the next started intent off the queue, so each call uses up one intent.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun startScreenShowsItsButtonsAndTheSavedSound() {
        val activity = start()
        for (button in listOf(activity.playButton, activity.rateButton, activity.moreAppsButton, activity.shareButton, activity.soundButton)) {
            assertEquals(View.VISIBLE, button.visibility)
        }
        // With no VOLUME stored yet, the sound icon starts as on.
        assertEquals(R.drawable.sound_on_selector, icon(activity.soundButton))
    }

    @Test
    fun soundToggleIsSavedAndSurvivesARestart() {
        start().soundButton.performClick()
        // Each getBoolean default is the opposite of the expected value, so the check fails if the
        // key was never written.
        assertFalse(app.prefs.getBoolean("VOLUME", true))
        val again = start()
        assertFalse(app.soundOn)
        assertEquals(R.drawable.sound_off_selector, icon(again.soundButton))
        again.soundButton.performClick()
        assertTrue(app.prefs.getBoolean("VOLUME", false))
        assertEquals(R.drawable.sound_on_selector, icon(again.soundButton))
    }

    @Test
    fun shareRateAndMoreAppsOpenTheirPages() {
        val activity = start()
        activity.shareButton.performClick()
        // Share goes through a chooser, so the real share intent sits in the chooser's
        // EXTRA_INTENT.
        val share = started(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.sybetec.onelineonetouch", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT))
        activity.rateButton.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.sybetec.onelineonetouch", started(activity).dataString)
        activity.moreAppsButton.performClick()
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", started(activity).dataString)
    }

    @Test
    fun playOpensTheGame() {
        val activity = start()
        activity.playButton.performClick()
        assertEquals(MainActivity::class.java.name, started(activity).component!!.className)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("PlayBtn") })
    }

    @Test
    fun ratingPromptCountsStartsThenShowsUntilRated() {
        start()
        // Every start adds one to OPENCOUNT.
        assertEquals(1, app.prefs.getInt("OPENCOUNT", 0))
        start()
        assertEquals(2, app.prefs.getInt("OPENCOUNT", 0))
        // Two starts show no prompt; the third start shows it.
        assertNull(ShadowDialog.getLatestDialog())
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val stars = listOf(R.id.rateStar1, R.id.rateStar2, R.id.rateStar3, R.id.rateStar4, R.id.rateStar5).map { dialog.findViewById<View>(it)!! }
        stars[2].performClick()
        // Clicking the third star lights the first three stars and dims the last two.
        assertEquals(listOf(true, true, true, false, false), stars.map { icon(it) == R.drawable.star_on })
        dialog.findViewById<View>(R.id.btnRateIt)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(111, app.prefs.getInt("OPENCOUNT", 0))
        assertEquals("https://play.google.com/store/apps/details?id=com.sybetec.onelineonetouch", started(activity).dataString)
        start()
        // Once 111 is stored, a further start shows no new dialog, and the latest dialog is still
        // the one that was rated.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun ratingPromptWaitsWhenOfflineAndCloseOnlyCloses() {
        app.prefsEditor.putInt("OPENCOUNT", 2).apply()
        val online = connectivity.activeNetworkInfo
        offline()
        start()
        // Offline, this third start shows no prompt.
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(connectivity).setActiveNetworkInfo(online)
        start()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnClose)!!.performClick()
        assertFalse(dialog.isShowing)
        // The stored count ends at 2, where it began.
        assertEquals(2, app.prefs.getInt("OPENCOUNT", 0))
    }

    @Test
    fun backOnlineOpensMoreAppsWhoseExitClosesTheStartScreen() {
        val activity = start()
        activity.onBackPressed()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MyAppsListMain::class.java.name, request.intent.component!!.className)
        // A result of 101 from the apps list leaves the start screen open; the 102 below finishes
        // it.
        shadowOf(activity).receiveResult(request.intent, 101, Intent())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, 102, Intent())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOfflineLogsAndLeaves() {
        offline()
        val activity = start()
        activity.onBackPressed()
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("ExitAppOffline") })
        // Offline, no apps list is requested and the screen finishes straight away.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.isFinishing)
    }
}
