/*
 * Holds four independent pieces of screen state. Each is kept in a private MutableLiveData and
 * exposed as read-only LiveData, so observers can watch it but only the matching update method can
 * change it.
 */
package cn.brimetec.chat.kit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TwoLevelViewModel : ViewModel() {
    private val _data = MutableLiveData<Int>()

    val data: LiveData<Int>
        get() = _data

    fun updateData(newData: Int) {
        // Setting value directly requires callers to be on the main thread, and observers see null
        // until the first update.
        _data.value = newData
    }

    private val _ceil = MutableLiveData<Boolean>()
    val ceil: LiveData<Boolean>
        get() = _ceil

    fun updateCeil(newData: Boolean) {
        _ceil.value = newData
    }

    private val _canScroll = MutableLiveData<Boolean>()
    val canScroll: LiveData<Boolean>
        get() = _canScroll

    fun updateCanScroll(newData: Boolean) {
        _canScroll.value = newData
    }

    private val _vpPage = MutableLiveData<Int>()
    val vpPage: LiveData<Int>
        get() = _vpPage

    fun updateVpPage(newData: Int) {
        _vpPage.value = newData
    }
}
