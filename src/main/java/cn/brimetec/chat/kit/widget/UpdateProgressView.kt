/*
 * Draws a horizontal progress bar with a two-circle indicator at the current percentage and the
 * value, such as 40%, written above it. onDraw first lays out the bar in the shared rect field and
 * then draws the indicator, which reads that rect for its vertical center, so the order of the two
 * calls matters. Colors, sizes and the starting progress come from styled attributes and can be
 * changed later through setters, each of which invalidates to redraw. Every draw resets its paints
 * and reassigns color, style and size from the fields, so the picture follows the fields.
 */
package cn.brimetec.chat.kit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

import cn.brimetec.chat.kit.R

class UpdateProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var progressColor = Color.parseColor("#E30E17")          //进度条色值
    private var indicatorBg = Color.parseColor("#E30E17")            //进度条的indicator bg色值
    private var indicatorFg = Color.parseColor("#FFFFFF")            //进度条的indicator fg色值
    private var progressBg = Color.parseColor("#FED4D7")             //进度条bg色值
    private var progressRadius = 6f                            //进度条圆角半径
    private var progressTextColor = Color.parseColor("#E30E17")      //进度条indicator文本的颜色
    private var indicatorBgWidth = 19f                            //进度条的indicator bg圆半径
    private var indicatorFgWidth = 10f                             //进度条的indicator fg圆半径
    private var progressHeight = 10f                           //进度条高度
    private val rect = RectF()                                              //进度条
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)             //进度条的Indicator的Paint
    private val indicatorFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)             //进度条的Indicator的Paint
    private val txtPaint = Paint(Paint.ANTI_ALIAS_FLAG)                     //进度条indicator文本
    private var txtSize = 11f                                  //进度条indicator文本字体大小
    val metrics: DisplayMetrics = context.resources.displayMetrics
    private var progress = 0                                        //进度条当前的progress


    init {
        // getDimension returns pixels; the float defaults passed here, such as 6f and 19f, are
        // used as pixels without conversion, unlike the text size default below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UpdateProgressView)
        progressColor = typedArray.getColor(R.styleable.UpdateProgressView_progressTxtColor, Color.parseColor("#E30E17"))
        indicatorBg = typedArray.getColor(R.styleable.UpdateProgressView_indicatorBg, Color.parseColor("#E30E17"))
        indicatorFg = typedArray.getColor(R.styleable.UpdateProgressView_indicatorFg, Color.parseColor("#FFFFFF"))
        progressBg = typedArray.getColor(R.styleable.UpdateProgressView_progressBg, Color.parseColor("#FED4D7"))
        progressRadius = typedArray.getDimension(R.styleable.UpdateProgressView_progressRadius, 6f)
        progressTextColor = typedArray.getColor(R.styleable.UpdateProgressView_progressTextColor, Color.parseColor("#E30E17"))
        indicatorBgWidth = typedArray.getDimension(R.styleable.UpdateProgressView_indicatorBgWidth, 19f)
        indicatorFgWidth = typedArray.getDimension(R.styleable.UpdateProgressView_indicatorFgWidth, 10f)
        progressHeight = typedArray.getDimension(R.styleable.UpdateProgressView_progressHeight, 10f)
        // The attribute value is already resolved to pixels. The 11 default becomes 11 sp,
        // e.g. 22 px at scale 2.
        txtSize = typedArray.getDimension(R.styleable.UpdateProgressView_txtSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, metrics))
        progress = typedArray.getInteger(R.styleable.UpdateProgressView_progress, 0)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pixels per percent, e.g. a 400 px wide view gives 4 px.
        val singPercentWidth = getWidth() / 100.0f;
        drawProgress(canvas)
        drawIndicator(canvas, singPercentWidth)
    }

    fun drawProgress(canvas: Canvas) {
        // reset clears anything left on the paint from a previous draw before the fill is set.
        paint.reset()
        paint.color = progressBg
        paint.style = Paint.Style.FILL
        // Sets left, top, right and bottom: the bar spans the full width and sits one bar height
        // above the bottom edge, e.g. height 100 and progressHeight 10 give top 75 and bottom 85.
        rect[0f, (height - progressHeight * 2.5f), width.toFloat()] = (height - progressHeight * 1.5f)
        canvas.drawRoundRect(rect, progressRadius, progressRadius, paint)
    }

    fun drawIndicator(canvas: Canvas, singPercentWidth: Float) {
        indicatorBgPaint.reset()
        indicatorFgPaint.reset()
        txtPaint.reset()
        val circleXMin = indicatorBgWidth
        val circleXMax = (width - indicatorBgWidth)
        var circleX: Float
        // Vertical center of the bar laid out just before, e.g. 80 with the numbers from
        // drawProgress.
        val circleY = (rect.top + rect.bottom) / 2
        // Example: at 4 px per percent, progress 40 places the center at 160.
        circleX = singPercentWidth * progress
        //控制indicator的圆不超过view左右两边
        circleX = circleX.coerceIn(circleXMin, circleXMax)

        indicatorBgPaint.color = indicatorBg
        indicatorBgPaint.style = Paint.Style.FILL
        canvas.drawCircle(circleX, circleY, indicatorBgWidth, indicatorBgPaint)
        indicatorFgPaint.color = indicatorFg
        indicatorFgPaint.style = Paint.Style.FILL
        // The inner circle is drawn over the outer one at the same center, so a smaller
        // indicatorFgWidth shows as a ring.
        canvas.drawCircle(circleX, circleY, indicatorFgWidth, indicatorFgPaint)

        txtPaint.color = progressTextColor
        txtPaint.style = Paint.Style.FILL
        txtPaint.textSize = txtSize
        val text = "${progress}%"
        val textWidth = txtPaint.measureText(text)
        // After reset the paint aligns text to the left, so half the measured width is subtracted
        // to center the label on the circle.
        val textX = circleX - textWidth / 2

        // Baseline 20 px above the top of the outer circle, e.g. 80 − 19 − 20 = 41.
        val textY = circleY - indicatorBgWidth - 20f
        canvas.drawText(text, textX, textY, txtPaint)
    }




    fun setProgress(progress: Int) {
        // Values outside 0–100 are clamped, e.g. 130 draws as 100%.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun setIndicatorBgWidth(backgroundRadius: Float) {
        // Sets the radius of the outer circle, which also sets the clamping margin in
        // drawIndicator.
        this.indicatorBgWidth = backgroundRadius
        invalidate()
    }

    fun setIndicatorFgWidth(backgroundRadius: Float) {
        // Sets the radius of the inner circle.
        this.indicatorFgWidth = backgroundRadius
        invalidate()
    }

    fun setRectColor(color: Int){
        this.progressBg = color
        invalidate()
    }

    fun setBackgroundCircleColor(color: Int){
        this.indicatorBg = color
        invalidate()
    }

    fun setForegroundCircleColor(color: Int){
        this.indicatorFg = color
        invalidate()
    }

    fun setTextSize(size: Float){
        // This size is used in pixels as given, as the attribute is.
        txtSize = size
        invalidate()
    }

    fun setTextColor(color: Int){
        this.progressTextColor = color
        // drawIndicator resets txtPaint and reads progressTextColor on each draw, so the field is
        // what takes effect.
        txtPaint.color = color
        invalidate()
    }

}
