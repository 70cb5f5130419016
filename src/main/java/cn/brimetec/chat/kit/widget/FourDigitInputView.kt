/*
 * Builds a row of four single-digit, masked number boxes that behave as one code entry field. Each
 * typed digit posts a short delayed step that focuses the first empty box and, once all four hold
 * a digit, passes the joined string to the OnInputCompleteListener. Emptying any box shifts later
 * digits left so the entered digits stay contiguous from the first box, and a delete key on an
 * empty box moves focus back one box. All of this runs from each box's text watcher and key
 * listener, which call back into the shared digitBoxes array.
 */
package cn.brimetec.chat.kit.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import cn.brimetec.chat.kit.R

class FourDigitInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    // 定义4个EditText用于接收用户输入
    private val digitBoxes = Array(4) { WiseEditText(context) }

    // 回调接口，用于通知用户输入完成
    interface OnInputCompleteListener {
        fun onInputComplete(input: String)
    }

    private var inputCompleteListener: OnInputCompleteListener? = null

    init {
        // 设置整个容器的方向为横向
        orientation = HORIZONTAL

        // 设置输入框和布局
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        // dpToPx truncates, e.g. at density 2.75 the 48 dp box becomes 132 px and the 8 dp gap 22
        // px; the row spans four boxes plus three gaps.
        val margin = dpToPx(context, 8) // 设置每个框的间距
        val size = dpToPx(context, 48)  // 设置每个输入框的宽高

        digitBoxes.forEachIndexed { index, wiseEditText ->
            val params = LayoutParams(size, size).apply {
                // 设置每个 EditText 的外边距
                if (index != 0) {
                    setMargins(margin, 0, 0, 0)  // 除了第一個框外，其他框之间加上间距
                }
            }
            wiseEditText.layoutParams = params

            wiseEditText.apply {
                gravity = Gravity.CENTER  // 设置文本居中
                setBackgroundResource(R.drawable.digit_input_background)  // 设置背景（自定义）
                setTextColor(Color.BLACK)

                // 限制用户输入，仅限数字，并限制长度为1
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                transformationMethod = PasswordTransformationMethod.getInstance()
                // One character per box; longer input is cut to fit.
                filters = arrayOf(InputFilter.LengthFilter(1))

                // 监听输入变化，自动跳转到下一个框，并检查是否完成
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s?.length == 1) {
                            // 只有当前输入框有1个字符时，才跳转到下一个框
                            Handler(Looper.getMainLooper()).postDelayed({
                                focusNextBox()
                                checkInputComplete()
                            }, 50) // 延迟50毫秒转移焦点
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if(s?.length == 0){
                            // Runs for any box that becomes empty, including boxes emptied by
                            // shiftDigitsLeft itself.
                            shiftDigitsLeft()
                        }
                    }

                })

                // 处理删除按键，并在当前框为空时跳转到前一个框
                setSoftKeyListener { view, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                        // The child index equals the array index because the four boxes are the
                        // only children and are added in order.
                        val index = indexOfChild(view)
                        if (index > 0 && digitBoxes[index].text.isEmpty()) {
                            // Only moves focus; the previous digit stays until another delete
                            // reaches that box. Returning false leaves the key for normal
                            // handling.
                            digitBoxes[index - 1].requestFocus()
                        }
                    }
                    false
                }
            }


            // 将4个输入框依次添加到布局中
            addView(wiseEditText)
        }
    }

    // 获取用户输入的字符串
    val inputText: String
        get() {
            // Empty boxes add nothing, so the result can be shorter than four characters.
            val builder = StringBuilder()
            for (digitBox in digitBoxes) {
                builder.append(digitBox.text.toString())
            }
            return builder.toString()
        }

    // 设置用户输入完成的回调
    fun setOnInputCompleteListener(listener: OnInputCompleteListener) {
        this.inputCompleteListener = listener
    }

    // 检查输入是否完成
    private fun checkInputComplete() {
        // Runs after every typed digit, so the listener fires again each time a digit leaves all
        // four boxes filled.
        val allFilled = digitBoxes.all { it.text.length == 1 }
        if (allFilled) {
            inputCompleteListener?.onInputComplete(inputText)
        }
    }

    // 将焦点转移到下一个框
    private fun focusNextBox() {
        for (i in digitBoxes.indices) {
            if (digitBoxes[i].text.isEmpty()) {
                digitBoxes[i].requestFocus()
                return
            }
        }
    }

    // 清空已输入的所有内容
    fun clearInput() {
        // From the last box back, so the watchers' left shift finds nothing to move.
        for (digitBox in digitBoxes.reversed()) {
            // Each clear still triggers shiftDigitsLeft and its focusNextBox, so focus ends on the
            // first box.
            digitBox.text.clear()
        }
    }

    // 当前一个数字被删除时，将后面的数字往前移动
    private fun shiftDigitsLeft() {
        // 遍历所有的输入框，将每个数字向左移动
        for (i in 0 until digitBoxes.size - 1) {
            // 如果当前输入框为空，且后面的输入框有数字，就往前移动
            if (digitBoxes[i].text.isEmpty() && digitBoxes[i + 1].text.isNotEmpty()) {
                // setText runs the watchers at once: box i gaining a digit posts a focus check,
                // and box i + 1 emptying calls shiftDigitsLeft again, which carries the shift on.
                // E.g. 1,_,3,4 becomes 1,3,4,_.
                digitBoxes[i].setText(digitBoxes[i + 1].text)  // 将右边输入框的值移动到当前框
                digitBoxes[i + 1].setText("")  // 清空右边输入框
            }
        }
        focusNextBox()  // 确保焦点跳到第一个空白框
    }

    // 辅助方法：将 dp 转换为 px
    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    fun focusAndShowKeyboard() {
        // 设置第一个输入框为自动获取焦点
        digitBoxes[0].requestFocus()

        // 延迟后自动显示键盘
        digitBoxes[0].postDelayed({
            // The 500 ms wait gives the first box time to take focus before the keyboard is
            // requested.
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(digitBoxes[0], InputMethodManager.SHOW_IMPLICIT) // 显示键盘
        }, 500) // 延迟500ms显示键盘
    }


}
