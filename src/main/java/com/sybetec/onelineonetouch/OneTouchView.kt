/*
 * A touch-driven dot-joining puzzle view. A level counts as solved only when the edges the player
 * has drawn cover the level's start/end pairs. Committed edges and faint target guides are painted
 * onto an offscreen bitmap through `canvas`, while the live stroke stays in `path` and is drawn
 * over that bitmap, with the dots, in onDraw. A press picks a start dot. Each move that reaches a
 * dot forming an undrawn target edge commits that edge and moves the anchor to the reached dot, so
 * the line continues from there. On release the view either wipes the attempt through resetCanvas
 * or marks the level solved, plays effects and schedules the next level. newGame empties the level
 * lists and the bitmap, so points and pairs have to be filled after it.
 */
package com.sybetec.onelineonetouch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import game.core.helpers.GameListener
import app.game.helpers.NextLevelTask

import java.util.Random

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class OneTouchView (context: Context, attrs: AttributeSet):View(context, attrs) {

    /**
     * Cast to MainActivity whenever an edge is committed or the level ends; as a lateinit it
     * throws if a drag reaches that point before it is set.
     */
    lateinit var activity:GameListener
    /**
     * Holds the guides and committed edges; replaced on each resetCanvas and still null before the
     * first one, which onDraw depends on.
     */
    var bitmap:Bitmap? = null
    /**
     * Edge count that ends the level on release; set through setAnsCount and zeroed by newGame.
     */
    var targetCount = 0
    /**
     * Dot centres in view pixels, hit-tested in list order, so when hit boxes overlap the earliest
     * dot wins.
     */
    @JvmField val points:MutableList<Point> = ArrayList()
    /**
     * Parallel to endPoints: index i of both lists forms one undirected target edge, and
     * drawSolution indexes this list over endPoints' size, so the two must stay the same length.
     */
    @JvmField val startPoints:MutableList<Point> = ArrayList()
    @JvmField val endPoints:MutableList<Point> = ArrayList()
    /**
     * Committed edges as "x1-y1-x2-y2" in the direction drawn; every lookup tries both directions.
     */
    val connections:MutableList<String> = ArrayList()
    /**
     * 999 is the no-dot marker for both indices, set on each press.
     */
    var selectedIndex = 0
    var hoverIndex = 0
    var dragging = false
    var solved = false
    /**
     * One entry is picked at random for the dots on each newGame; the confetti uses the same seven
     * colours.
     */
    val colors = arrayOf("#F28300", "#F200D8", "#000000", "#1408FF", "#FF0000", "#00D100", "#FFFC00")
    /**
     * Draws into the bitmap once resetCanvas binds it; onDraw receives a different canvas.
     */
    var canvas:Canvas = Canvas()
    var path:Path = Path()
    val pointPaint:Paint = Paint()
    val pathPaint:Paint = Paint()
    val solutionPaint:Paint = Paint()
    /**
     * Half-width of the square hit box, 20 dp in pixels: at density 2.0 it is 40, so a dot at
     * (100,100) takes touches strictly between 60 and 140 on both axes.
     */
    var touchRadius = 0

    init {
        pointPaint.isAntiAlias = true
        pointPaint.isDither = true
        pointPaint.color = Color.BLACK
        pointPaint.style = Paint.Style.STROKE
        pointPaint.strokeJoin = Paint.Join.ROUND
        pointPaint.strokeCap = Paint.Cap.ROUND
        // With a round cap, drawPoint at this width renders a filled 75 px disc.
        pointPaint.strokeWidth = 75f

        pathPaint.isAntiAlias = true
        pathPaint.isDither = true
        pathPaint.color = Color.BLACK
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeJoin = Paint.Join.ROUND
        pathPaint.strokeCap = Paint.Cap.ROUND
        pathPaint.strokeWidth = 30f

        solutionPaint.strokeWidth = 30f
        solutionPaint.isAntiAlias = true
        solutionPaint.isDither = true
        // Pale colour, so target guides sit faintly under the black edges later painted on the
        // same bitmap.
        solutionPaint.color = Color.parseColor("#DEF1F1")
        solutionPaint.style = Paint.Style.STROKE
        solutionPaint.strokeJoin = Paint.Join.ROUND
        solutionPaint.strokeCap = Paint.Cap.ROUND


        touchRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources
                .displayMetrics
        ).toInt()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                // hoverIndex is cleared only here, so during a drag it keeps the last dot reached.
                selectedIndex = 999
                hoverIndex = 999
                for (i in 0 until points.size) {
                    if (x > (points[i].x - touchRadius) && x < (points[i].x + touchRadius) && y > (points[i].y - touchRadius) && y < (points[i].y + touchRadius)) {
                        selectedIndex = i
                        break
                    }
                }
                // A solved board takes no new line until the next level loads.
                if (selectedIndex != 999 && !solved) {
                    dragging = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    // The live stroke is rebuilt from the anchor to the finger on every move.
                    path.reset()
                    path.moveTo(
                        points[selectedIndex].x.toFloat(),
                        points[selectedIndex].y.toFloat()
                    )
                    path.lineTo(x, y)
                    for (i in 0 until points.size) {
                        if (x > (points[i].x - touchRadius) && x < (points[i].x + touchRadius) && y > (points[i].y - touchRadius) && y < (points[i].y + touchRadius) && selectedIndex != i) {
                            hoverIndex = i
                            break
                        }
                    }

                    // Committing paints the edge onto the bitmap, so it survives the path reset
                    // that follows.
                    if (hoverIndex != 999 && selectedIndex != hoverIndex && isNewConnection()) {
                        path.reset()
                        path.moveTo(
                            points[selectedIndex].x.toFloat(),
                            points[selectedIndex].y.toFloat()
                        )
                        path.lineTo(
                            points[hoverIndex].x.toFloat(),
                            points[hoverIndex].y.toFloat()
                        )
                        canvas.drawPath(path, pathPaint)
                        path.reset()
                        // Dots (100,200) then (300,400) are stored as "100-200-300-400".
                        connections.add(points[selectedIndex].x.toString() + "-" + points[selectedIndex].y + "-" + points[hoverIndex].x + "-" + points[hoverIndex].y)
                        // The reached dot becomes the anchor, which keeps the drawing one
                        // continuous line.
                        selectedIndex = hoverIndex
                        val soundPlayer = (activity as MainActivity).rewardHelper
                        if (soundPlayer.application.soundOn) {
                            try {
                                // The previous clip is released before a new player replaces it;
                                // any exception is dropped and the drag goes on silently.
                                soundPlayer.connectPlayer.release()
                                val player = MediaPlayer.create(soundPlayer.context, R.raw.connect)
                                soundPlayer.connectPlayer = player
                                player.start()
                            } catch (ignored: Exception) {
                            }
                        }
                    }

                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    return true
                }
                // Drops the loose stroke unless the last reached dot still forms an undrawn target
                // edge with the anchor.
                if (hoverIndex == 999 || !isNewConnection()) {
                    path.reset()
                }
                dragging = false
                // Only undrawn target edges are ever added, so when targetCount equals the pair
                // count, reaching it means every pair is drawn. Otherwise each pair is checked in
                // both directions; for pairs A-B and B-C, "A-B" plus "C-B" passes.
                val isSolved = if (connections.size == targetCount) {
                    true
                } else {
                    var allcorrect = true
                    for (i in 0 until startPoints.size) {
                        val combination =
                            "" + startPoints[i].x + "-" + startPoints[i].y + "-" + endPoints[i].x + "-" + endPoints[i].y
                        if (!connections.contains(combination)) {
                            val combination2 =
                                "" + endPoints[i].x + "-" + endPoints[i].y + "-" + startPoints[i].x + "-" + startPoints[i].y
                            if (!connections.contains(combination2)) {
                                allcorrect = false
                                break
                            }
                        }
                    }
                    allcorrect
                }
                if (!isSolved) {
                    // A failed release wipes every drawn edge and redraws only the guides, so the
                    // player starts over.
                    resetCanvas()
                } else {
                    // Blocks new drags in ACTION_DOWN until newGame clears it.
                    solved = true
                    (activity as MainActivity).let {

                        // Logs a 1-based level number, so levelIndex 0 logs "Completed_1".
                        it.app.logEvent("Completed_"+(it.levelIndex+1).toString(),"Level",1)

                        val soundPlayer = it.rewardHelper
                        if (soundPlayer.application.soundOn) {
                            try {
                                soundPlayer.allDonePlayer.release()
                                val player = MediaPlayer.create(soundPlayer.context, R.raw.alldone)
                                soundPlayer.allDonePlayer = player
                                player.start()
                            } catch (ignored: Exception) {
                            }
                        }

                        // An interstitial is shown after every fifth completed level
                        val adManager = it.app.interstitialAds
                        val application = adManager.application
                        // The counter only advances while bannerEnabled is set, and it returns to
                        // 0 even when no ad is loaded.
                        if (application.bannerEnabled && ++application.adCounter >= 5) {
                            val interstitialAd = adManager.interstitialAd
                            if (interstitialAd != null) {
                                interstitialAd.e(it)
                            }
                            application.adCounter = 0
                        }

                        it.konfettiView.build()
                            .addColors(
                                Color.parseColor("#F28300"),
                                Color.parseColor("#F200D8"),
                                Color.parseColor("#000000"),
                                Color.parseColor("#1408FF"),
                                Color.parseColor("#FF0000"),
                                Color.parseColor("#00D100"),
                                Color.parseColor("#FFFC00")
                            )
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(1000L)
                            .addShapes(Shape.Square, Shape.Circle)
                            .addSizes(Size(20, 5f))
                            .setPosition(-50f, it.konfettiView.width + 50f, -50f, -50f)
                            .streamFor(200, 2000L)

                        // The next level loads one second later on the looper of the thread
                        // handling touches.
                        Handler().postDelayed(NextLevelTask(it), 1000)

                    }
                }
            }
            else -> return true
        }

        // Every handled press, move and release redraws the view.
        invalidate()
        return true

    }

    private fun getRandomColorIndex(): Int {
        return Random().nextInt(colors.size)
    }

    /**
     * Paints each target pair as a guide onto the bitmap; with no pairs it draws nothing and skips
     * invalidate.
     */
    fun drawSolution() {
        if (startPoints.size > 0) {
            for (i in 0 until endPoints.size) {
                path.reset()
                path.moveTo(startPoints[i].x.toFloat(), startPoints[i].y.toFloat())
                path.lineTo(endPoints[i].x.toFloat(), endPoints[i].y.toFloat())
                canvas.drawPath(path, solutionPaint)
                path.reset()
            }
            invalidate()
        }
    }

    /**
     * True only when the anchor and hovered dot match a target pair in either direction and that
     * pair is not yet in connections. Both indices must be real dots, which the caller ensures by
     * testing hoverIndex first.
     */
    fun isNewConnection(): Boolean {
        var isNew = false
        for (i in 0 until startPoints.size) {
            if (startPoints[i].x == points[selectedIndex].x && startPoints[i].y == points[selectedIndex].y && endPoints[i].x == points[hoverIndex].x && endPoints[i].y == points[hoverIndex].y || endPoints[i].x == points[selectedIndex].x && endPoints[i].y == points[selectedIndex].y && startPoints[i].x == points[hoverIndex].x && startPoints[i].y == points[hoverIndex].y) {
                isNew = true
                break
            }
        }
        if (isNew) {
            if (connections.contains(points[selectedIndex].x.toString() + "-" + points[selectedIndex].y + "-" + points[hoverIndex].x + "-" + points[hoverIndex].y) || connections.contains(
                    points[hoverIndex].x.toString() + "-" + points[hoverIndex].y + "-" + points[selectedIndex].x + "-" + points[selectedIndex].y
                )
            ) {
                isNew = false
            }
        }
        return isNew
    }

    public fun newGame(){
        // Picks a new dot colour and clears solved, which re-enables dragging.
        pointPaint.color = Color.parseColor(colors[getRandomColorIndex()])
        points.clear()
        startPoints.clear()
        endPoints.clear()
        targetCount = 0
        solved = false
        resetCanvas()
    }

    /**
     * Needs a positive width and height for createBitmap. Guides are redrawn before connections is
     * cleared, giving a board with no committed edges.
     */
    fun resetCanvas(){
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap!!.eraseColor(Color.TRANSPARENT)
        canvas.setBitmap(bitmap)
        drawSolution()
        connections.clear()
        invalidate()
    }

    /**
     * Draws in layers: bitmap first, then the live stroke, then the dots on top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        canvas.drawPath(path, pathPaint)
        for (point in points){
            canvas.drawPoint(point.x.toFloat(), point.y.toFloat(), pointPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bitmap must match the new size, so it is rebuilt, and any drawn edges are lost.
        resetCanvas()
    }

    public fun setAnsCount(count:Int){
        targetCount = count
    }



}
