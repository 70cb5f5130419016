/*
 * Draws a circular countdown ring that empties clockwise from the top over a set time, with the
 * fixed label 跳过 in the middle and a filled circle behind it. The timer starts inside init, so
 * counting begins as soon as the view is constructed, using the countdownTime attribute or 5000
 * ms. Each 50 ms tick turns the remaining time into a 0–100 percentage in currentProgress and
 * invalidates, and onDraw turns that percentage into an arc sweep. A touch down calls the skip
 * listener, the timer's end calls the finish listener, and cancelTime stops the timer without
 * clearing either callback.
 */
package cn.brimetec.chat.kit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import cn.brimetec.chat.kit.R

class CountdownView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // 属性
    private var progressColor: Int = Color.RED
    private var progressWidth: Float = 20f
    private var centerColor: Int = Color.WHITE

    // 画笔
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        // Stroke width and color here are only the defaults; onDraw copies progressWidth and
        // progressColor onto this paint before each arc, so attribute values still apply.
        strokeWidth = progressWidth
        color = progressColor
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = 60f
    }

    private val centerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = centerColor
    }

    // 倒计时计时器
    private var timer: CountDownTimer? = null
    private var countdownTime = 5000L // 默认5秒
    private var currentProgress = 100f
    private var onCountdownFinishListener: (() -> Unit)? = null
    private var onSkipListener: (() -> Unit)? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CountdownView, 0, 0).apply {
            try {
                countdownTime = getInt(R.styleable.CountdownView_countdownTime, 5000).toLong()
                progressColor = getColor(R.styleable.CountdownView_progressColor, Color.RED)
                progressWidth = getDimension(R.styleable.CountdownView_progressWidth, 20f)
                centerColor = getColor(R.styleable.CountdownView_centerColor, Color.WHITE)
            } finally {
                recycle()
            }
        }
        // centerPaint took the default white when it was created, before the attributes were read,
        // so the resolved color is copied in here.
        centerPaint.color = centerColor

        // Runs during construction, so listeners set afterwards only see the ticks and the finish
        // that follow.
        startCountdown()
    }

    fun cancelTime() {
        timer?.let {
            timer?.cancel()
        }
    }

    private fun startCountdown() {
        // 初始化计时器
        timer?.cancel()
        timer = object : CountDownTimer(countdownTime, 50) { // 每50毫秒更新一次
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time as a percentage, e.g. 1250 ms left of 5000 gives 25, which onDraw
                // turns into a 90 degree arc.
                currentProgress = (millisUntilFinished.toFloat() / countdownTime.toFloat()) * 100
                invalidate() // 重新绘制
            }

            override fun onFinish() {
                currentProgress = 0f
                invalidate()
                onCountdownFinishListener?.invoke()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 获取View的中心位置和半径
        val centerX = width / 2f
        val centerY = height / 2f
        // Pulls the radius in by half the stroke so the stroke stays inside the view, e.g. a
        // 200×200 view with a 20 px stroke gives radius 90. It reads the paint's stroke width
        // before the lines below set it from progressWidth.
        val radius = (Math.min(centerX, centerY) - paint.strokeWidth / 2).toFloat()

        // 绘制圆形背景
        canvas.drawCircle(centerX, centerY, radius, centerPaint)

        // 绘制进度弧形
        paint.color = progressColor
        paint.strokeWidth = progressWidth
        val arcLeft = centerX - radius
        val arcTop = centerY - radius
        val arcRight = centerX + radius
        val arcBottom = centerY + radius
        val arcRect = RectF(arcLeft, arcTop, arcRight, arcBottom)
        // Starts at -90 degrees, the top, and sweeps clockwise; the sweep shrinks from 360 to 0 as
        // currentProgress falls.
        canvas.drawArc(arcRect, -90f, currentProgress / 100 * 360, false, paint)

        // 绘制“跳过”文字
        textPaint.apply {
            textSize = 20.0f
        }
        val text = "跳过"
        // The baseline is dropped by a quarter of the 20 px text size, 5 px, to bring the label
        // near the vertical center.
        canvas.drawText(text, centerX, centerY + textPaint.textSize / 4, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 按下时触发跳过回调
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touching does not stop the timer, so the finish listener can still run unless
                // cancelTime is called.
                onSkipListener?.invoke()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // 设置回调监听
    fun setOnSkipClickListener(listener: () -> Unit) {
        this.onSkipListener = listener
    }

    fun setOnCountdownFinishListener(listener: () -> Unit) {
        this.onCountdownFinishListener = listener
    }

    // 动态更改颜色、大小
    fun setProgressColor(color: Int) {
        progressColor = color
        paint.color = color
        invalidate()
    }

    fun setProgressWidth(width: Float) {
        progressWidth = width
        paint.strokeWidth = width
        invalidate()
    }

    fun setCenterColor(color: Int) {
        centerColor = color
        centerPaint.color = color
        invalidate()
    }

    fun setCountdownTime(timeInMillis: Long) {
        countdownTime = timeInMillis
        // startCountdown cancels the running timer first, so the new duration restarts from a full
        // ring.
        startCountdown()
    }

}
