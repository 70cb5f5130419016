/*
 * Handles web-page chrome events for an applet's HTML web view. Progress and title changes go
 * first to the base client and then to an optional callback. File choosing and its activity
 * results go to a lazily built picker. Geolocation prompts combine the WebView's stored per-key
 * allowance with the Android location permissions and can end in a confirmation dialog. Camera and
 * microphone requests are turned into Android permissions and asked one at a time, and any refusal
 * denies the whole request. The hosting activity must forward onActivityResult for picked files to
 * arrive.
 */
package com.syvonix.lib.applet.page.view.webview

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.utils.KeyHashUtils
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.JsResult

internal open class FinHTMLWebChromeClient(activity: Activity) : BaseWebChromeClient(activity) {

    companion object {
        const val TAG = "FinHTMLWebChromeClient"
    }

    /**
     * Secondary notifications, fired only after the base client has handled the same event.
     */
    interface WebChromeCallback {
        fun onProgressChanged2(webView: IWebView, progress: Int)
        fun onReceivedTitle2(webView: IWebView, title: String?)
    }

    internal var callback: WebChromeCallback? = null
    /**
     * The location confirmation dialog currently showing, if any;
     * onGeolocationPermissionsHidePrompt or the dialog's dismiss listener sets it back to null.
     */
    private var geoDialog: AlertDialog? = null
    /**
     * Built on first use by FilePickerFactory, so the applet id is read then; an empty id is used
     * if host is null at that moment.
     */
    private val filePicker: FinHTMLWebViewFilePicker by lazy(FilePickerFactory(activity))
    internal var webview: IWebView? = null

    /**
     * Used as the lazy initializer; as an inner class it reads host when the picker is first
     * needed, not when this client is constructed.
     */
    private inner class FilePickerFactory(private val activity: Activity) : () -> FinHTMLWebViewFilePicker {
        override fun invoke(): FinHTMLWebViewFilePicker {
            return FinHTMLWebViewFilePicker(activity, host?.appId ?: "")
        }
    }

    override fun onExceededDatabaseQuota(url: String?, databaseIdentifier: String?, quota: Long, estimatedDatabaseSize: Long, totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
        // Always asks for twice the current total, whatever the estimated size; for example, a 5
        // MB total becomes a 10 MB request.
        quotaUpdater.updateQuota(totalQuota * 2)
    }

    override fun onGeolocationPermissionsHidePrompt() {
        geoDialog?.dismiss()
        geoDialog = null
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        // The stored permission key is scoped to both the origin and the applet
        val key = "http://" + KeyHashUtils.hash("${origin}_${host?.appId}")
        val p = GeolocationPermissions.getInstance()
        // The lookup is asynchronous; GeolocationCallback receives the stored allowance for the
        // hashed key, not for the raw origin.
        p.getAllowed(key, GeolocationCallback(origin, callback, p, key))
    }

    private inner class GeolocationCallback(private val origin: String?, private val callback: GeolocationPermissions.Callback, private val permissions: GeolocationPermissions, private val key: String) : ValueCallback<Boolean> {
        /**
         * Grants at once only when the key is already allowed and at least one of fine or coarse
         * location is granted at OS level; every other case goes through the runtime permission
         * flow. The third argument false keeps the WebView from retaining the decision itself.
         */
        override fun onReceiveValue(isAllowed: Boolean) {
            FLog.d(TAG, "$origin $isAllowed")
            val allowed = isAllowed
            val isPermissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted && allowed) {
                callback.invoke(origin, true, false)
                return
            }
            // The scope description is shown only when the activity is a FinAppHomeActivity,
            // otherwise it is null; the !! throws if the location scope bean cannot be found.
            val scopeDescription = (activity as? FinAppHomeActivity)?.let {
                AppletScopeBean.getBean("scope.userLocation")!!.getDetailDesc(it.getAppletHost())
            }
            askForPermissions(
                activity, scopeDescription, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .onGranted(LocationGrantedAction(allowed)::onGranted)
                .onDenied(LocationDeniedAction()::onPermissionsDenied)
                .go()
        }

        private inner class LocationDeniedAction {
            fun onPermissionsDenied(deniedPermissions: Array<out String>) {
                // A refusal both rejects the page and clears any stored allowance, so the next
                // prompt starts over.
                callback.invoke(origin, false, false)
                permissions.clear(key)
            }
        }

        private inner class LocationGrantedAction(private val isAllowed: Boolean) {
            fun onGranted() {
                // A stored allowance plus the OS grant is enough; without a stored allowance the
                // user must still confirm for this origin in the dialog.
                if (isAllowed) {
                    callback.invoke(origin, true, false)
                } else {
                    val alertDialog = AlertDialog.Builder(activity)
                        .setMessage(origin + activity.getString(R.string.fin_applet_request_location_information))
                        .setPositiveButton(activity.getString(R.string.fin_applet_allow), AllowClickListener())
                        .setNegativeButton(activity.getString(R.string.fin_applet_scope_location_disallow), DenyClickListener())
                        .setOnDismissListener(GeoDialogDismissListener())
                        .create()
                    alertDialog.show()
                    // Kept so that a hide-prompt event from the WebView can dismiss it.
                    geoDialog = alertDialog
                }
            }

            private inner class DenyClickListener : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    callback.invoke(origin, false, false)
                    permissions.clear(key)
                }

            }

            private inner class GeoDialogDismissListener : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    geoDialog = null
                }

            }

            private inner class AllowClickListener : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    callback.invoke(origin, true, false)
                    // Saves the allowance under the hashed key, so the next getAllowed returns
                    // true and skips this dialog.
                    permissions.allow(key)
                }
            }
        }
    }

    override fun onJsAlert(webView: IWebView, url: String?, message: String?, result: JsResult): Boolean {
        // Confirms immediately so the page's script is never blocked waiting on the alert; the
        // base client still receives the call.
        result.confirm()
        return super.onJsAlert(webView, url, message, result)
    }

    override fun onProgressChanged(webView: IWebView, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
        callback?.onProgressChanged2(webView, newProgress)
    }

    override fun onReceivedTitle(webView: IWebView, title: String?) {
        super.onReceivedTitle(webView, title)
        callback?.onReceivedTitle2(webView, title)
    }

    override fun onShowFileChooser(webView: IWebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        return filePicker.onShowFileChooser(filePathCallback, fileChooserParams)
    }

    /**
     * 文件上传需要重写的2个方法之一
     *
     * @param acceptType The value of the 'accept' attribute of the input tag associated with this
     * * file picker.
     * @param capture    The value of the 'capture' attribute of the input tag associated with this
     * * file picker.
     */
    override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
        // Only the accept type reaches the picker; the capture value is not passed on.
        filePicker.openFileChooser(valueCallback, acceptType)
    }

    /**
     * 用于接收从图片选择界面返回的图片地址
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The hosting activity must call this from its own onActivityResult, or the picker's
        // pending callback never receives a result.
        filePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val resources = request.resources
        val tmp: MutableSet<String> = HashSet()
        // Maps WebView media resources to Android permissions; other resource types add nothing.
        // For example, a video-and-audio request becomes {CAMERA, RECORD_AUDIO}.
        if (resources.indexOf("android.webkit.resource.VIDEO_CAPTURE") > -1) {
            tmp.add(Manifest.permission.CAMERA)
        }
        if (resources.indexOf("android.webkit.resource.AUDIO_CAPTURE") > -1) {
            tmp.add(Manifest.permission.RECORD_AUDIO)
        }
        val permissions = tmp.toTypedArray()

        val isGranted = isPermissionGranted(activity, *permissions)
        if (isGranted) {
            // Grants the full original resource array, including any resources that did not map to
            // a permission.
            request.grant(resources)
        } else {
            // Because the set is a HashSet, the order of the permission prompts is not fixed.
            PermissionChain(permissions.toMutableList(), request, resources, ScopePermissionRequester(request)).next()
        }
    }

    private inner class ScopePermissionRequester(private val request: PermissionRequest) {
        fun askPermission(scopeBean: AppletScopeBean, permission: String, onGranted: () -> Unit) {
            // Without a host the prompt is shown with no scope description.
            val scopeDescription = host?.let { scopeBean.getDetailDesc(it) }

            askForPermissions(activity, scopeDescription, permission)
                .onGranted(onGranted)
                .onDenied(PermissionDeniedAction(request)::onPermissionsDenied)
                .onDisallowByApplet(PermissionDisallowedAction(request)::onDisallowed)
                .go()

        }
    }

    /**
     * A refusal of any single permission denies the entire WebView request, even if earlier
     * permissions in the chain were granted.
     */
    private class PermissionDeniedAction(private val request: PermissionRequest) {
        fun onPermissionsDenied(deniedPermissions: Array<out String>) {
            request.deny()
        }
    }

    private class PermissionDisallowedAction(private val request: PermissionRequest) {
        fun onDisallowed() {
            request.deny()
        }
    }

    /**
     * Asks for the pending permissions one at a time and grants the requested
     * resources once none are left.
     */
    private inner class PermissionChain(
        private val permissions: MutableList<String>,
        private val request: PermissionRequest,
        private val resources: Array<String>,
        private val scopeRequester: ScopePermissionRequester
    ) {
        fun next() {
            // An empty list means every permission was granted in turn (or none was needed), so
            // everything requested is granted.
            if (permissions.isEmpty()) {
                request.grant(resources)
                return
            }
            // Taking the head shrinks the list on each call. For example, [CAMERA, RECORD_AUDIO]
            // asks for the camera, on grant asks for audio, and on that grant reaches the empty
            // case.
            val permission = permissions.removeAt(0)
            // Any permission other than CAMERA uses the record scope; the !! throws if the scope
            // bean is missing.
            val bean = if (permission == Manifest.permission.CAMERA) {
                AppletScopeBean.getBean("scope.camera")!!
            } else {
                AppletScopeBean.getBean("scope.record")!!
            }
            scopeRequester.askPermission(bean, permission) {
                next()
            }
        }
    }

}
