/*
 * payV2 blocks, so it runs on a new thread. The result reaches the handler's thread as a Message
 * carrying SDK_PAY_FLAG in what and the result map in obj.
 */
package cn.brimetec.chat.kit.applet.pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask

/**
 * Runs an Alipay payment off the main thread and hands the SDK's result map to the handler as a
 * message whose what is -99.
 */
object AliPayHelper {
    const val SDK_PAY_FLAG = -99

    @JvmStatic
    fun startPay(activity: Activity?, orderInfo: String?, handler: Handler) {
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            val msg = Message.obtain(handler, SDK_PAY_FLAG, result)
            handler.sendMessage(msg)
        }.start()
    }
}
