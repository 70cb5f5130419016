// Stand-in for the mini-program runtime's web-page file picker (com.syvonix.lib.applet, not available): opens the
// system's content picker for the accepted type and hands the picked files, or null when cancelled, to the page.
package com.syvonix.lib.applet.page.view.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

internal class FinHTMLWebViewFilePicker(private val activity: Activity, appId: String) {
    companion object {
        const val REQUEST_CODE = 0x7F01
    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var uriCallback: ValueCallback<Uri>? = null

    fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        pick(fileChooserParams.acceptTypes?.firstOrNull(), fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)
        return true
    }

    fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String) {
        uriCallback?.onReceiveValue(null)
        uriCallback = valueCallback
        pick(acceptType, false)
    }

    private fun pick(acceptType: String?, multiple: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (acceptType.isNullOrEmpty()) "*/*" else acceptType)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) {
            return
        }
        val clip = data?.clipData
        val uris = when {
            resultCode != Activity.RESULT_OK -> null
            clip != null -> Array(clip.itemCount) { clip.getItemAt(it).uri }
            else -> data?.data?.let { arrayOf(it) }
        }
        filePathCallback?.onReceiveValue(uris)
        uriCallback?.onReceiveValue(uris?.firstOrNull())
        filePathCallback = null
        uriCallback = null
    }
}
