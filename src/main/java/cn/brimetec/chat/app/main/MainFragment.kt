/*
 * Hosts the app's four home tabs in a view pager and handles the toolbar menu actions, including a
 * QR scanner whose result is routed to the matching screen. The tab index is shared both ways with
 * an activity-scoped TwoLevelViewModel: observed changes switch the page, and page selections are
 * written back. onCreateView must run afterViews before onViewCreated, because the lateinit
 * toolbar set there is used at once. Scanned text arrives in onActivityResult under request code
 * 100 and is tried in turn as an applet code, a hosted applet link, an in-app scheme link, a known
 * web origin and finally a whitelisted host.
 */
package cn.brimetec.chat.app.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.brimetec.chat.kit.TwoLevelViewModel
import cn.brimetec.chat.kit.WfcWebViewActivity
import cn.brimetec.chat.kit.bean.QRCodeOpenAppletBean
import cn.brimetec.chat.kit.channel.ChannelInfoActivity
import cn.brimetec.chat.kit.contact.ContactListActivity
import cn.brimetec.chat.kit.contact.ContactListFragment
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity
import cn.brimetec.chat.kit.conversation.ConversationActivity
import cn.brimetec.chat.kit.conversation.ConversationViewModel
import cn.brimetec.chat.kit.conversation.CreateConversationActivity
import cn.brimetec.chat.kit.conversationlist.ConversationListFragment
import cn.brimetec.chat.kit.doings.DoingsActivity
import cn.brimetec.chat.kit.group.GroupInfoActivity
import cn.brimetec.chat.kit.qrcode.ScanQRCodeActivity
import cn.brimetec.chat.kit.search.SearchPortalActivity
import cn.brimetec.chat.kit.user.UserInfoActivity
import cn.brimetec.chat.kit.user.UserViewModel
import cn.brimetec.chat.kit.utils.Base64Util
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils
import cn.brimetec.chat.kit.voip.conference.ConferenceInfoActivity
import cn.brimetec.chat.kit.widget.ViewPagerFixed
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ToastUtils
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseFragment
import com.cyrovia.im.R
import java.util.HashMap

/**
 * Also listens to its own pager so the contacts tab can hide its quick index bar while pages move.
 */
class MainFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    /**
     * Page order fixes the tab indices used everywhere else: 0 conversations, 1 contacts, 2
     * discovery, 3 me.
     */
    private val mFragmentList = java.util.ArrayList<Fragment>()
    lateinit var contentViewPager: ViewPagerFixed
    /**
     * Kept as a field so the page listeners can toggle its quick index bar.
     */
    lateinit var contactListFragment: ContactListFragment
    /**
     * Scoped to the activity, so other screens holding the same model can switch tabs through it.
     */
    private lateinit var viewModel: TwoLevelViewModel
    lateinit var v: View
    lateinit var toolbar: MaterialToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // Must come before onViewCreated, which reads the lateinit toolbar assigned here.
        afterViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the toolbar the support action bar with the app name as title and no up arrow.
        toolbar.inflateMenu(R.menu.main)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.title =
            getString(com.lqr.emoji.R.string.app_name)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        initToolbarAndStatusBar()
    }

    private fun afterViews(view: View) {
        viewModel = ViewModelProvider(requireActivity()).get(
            TwoLevelViewModel::class.java
        )
        v = view.findViewById(R.id.view)
        // Sizes the placeholder view to the status bar height so content starts below it.
        ImmersionBar.with(requireActivity()).statusBarView(v).init()
        toolbar = view.findViewById(R.id.toolbar)
        initToolbar()
        contentViewPager = view.findViewById(R.id.contentViewPager)
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // never rebuilds a fragment.
        contentViewPager.setOffscreenPageLimit(4)
        val conversationListFragment = ConversationListFragment()
        contactListFragment = ContactListFragment()
        val discoveryFragment = DiscoveryFragment()
        val meFragment = MeFragment()
        mFragmentList.add(conversationListFragment)
        mFragmentList.add(contactListFragment)
        mFragmentList.add(discoveryFragment)
        mFragmentList.add(meFragment)
        contentViewPager.setAdapter(
            HomeFragmentPagerAdapter(
                childFragmentManager,
                mFragmentList
            )
        )
        // Routes page changes to onPageSelected and onPageScrollStateChanged below.
        contentViewPager.setOnPageChangeListener(this)
        // Observed with the view lifecycle so updates stop once the view is destroyed; switching
        // without animation avoids scrolling through the tabs in between.
        viewModel.data
            .observe(getViewLifecycleOwner()) { integer ->
                contentViewPager.setCurrentItem(
                    integer!!,
                    false
                )
            }
    }

    private fun initToolbar() {
        // Dark theme gives a black bar, otherwise the primary color; title text is white either
        // way, and the overflow popup theme follows the same choice.
        val backgroundColor =
            if (isDarkTheme) R.color.black else R.color.colorPrimary
        val drawable = ContextCompat.getDrawable(
            requireActivity(), R.mipmap.ic_back)
        if (isDarkTheme) {
            drawable?.setTint(Color.WHITE)
        } else {
            drawable?.setTintList(null)
        }
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setBackgroundResource(backgroundColor)
        toolbar.popupTheme =
            if (isDarkTheme) R.style.AppTheme_DarkAppbar else R.style.AppTheme_LightAppbar
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items already in the menu so the main menu is not added twice.
        menu.clear()
        inflater.inflate(R.menu.main, menu)
        afterMenus(menu)
    }

    private fun afterMenus(menu: Menu) {
        // The secret chat entry is both disabled and hidden unless the chat SDK reports secret
        // chat as enabled.
        if (!ChatManager.Instance().isEnableSecretChat) {
            val item = menu.findItem(R.id.secretChat)
            item.isEnabled = false
            item.setVisible(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Canceled or failed results from either request are ignored.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            // Code 100 is the scanner started from the scan menu item. A null result fails the !!
            // inside the try and ends in the same toast as any text that onScanPcQrCode cannot
            // handle.
            100 -> {
                val result = data!!.getStringExtra("SCAN_RESULT")
                if (result != null && result.contains("hcjType=openApplet&prams=")) {
                    // Takes the text after the first occurrence of the applet marker, which
                    // onScanAppletQrCode parses as JSON.
                    val paramsStr = result.split("hcjType=openApplet&prams=").toTypedArray()[1]
                    onScanAppletQrCode(paramsStr)
                } else if (result != null && result.contains("https://xcx.app.example/api/v1/mop/runtime/applet")) {
                    onScanFinClipAppletQrCode(result)
                } else {
                    try {
                        onScanPcQrCode(result!!)
                    } catch (e: Exception) {
                        ToastUtils.showLong("扫描到以下内容： $result", *arrayOfNulls(0))
                    }
                }
            }

            // Code 101 is the contact picker from pickContactToCreateSecretConversation; it
            // returns the chosen user as a parcelable extra.
            101 -> {
                val user = data!!.getParcelableExtra<UserInfo>("userInfo")
                if (user != null) {
                    createSecretChat(user.uid)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The JSON maps onto QRCodeOpenAppletBean: its page becomes the start parameter "path" and its
     * custom parameters become "query", and the applet is opened by app id. No callback is passed,
     * so a failed start shows nothing.
     */
    private fun onScanAppletQrCode(qrParam: String) {
        val qrCodeOpenAppletBean =
            Gson().fromJson<QRCodeOpenAppletBean>(qrParam, QRCodeOpenAppletBean::class.java)

        val customPrams: MutableMap<String, Any> = HashMap()
        customPrams["path"] = qrCodeOpenAppletBean.page
        customPrams["query"] = qrCodeOpenAppletBean.customPrams
        FinAppClient.appletApiManager.startApplet(
            requireActivity(),
            IFinAppletRequest.fromAppId(qrCodeOpenAppletBean.appletId)
                .setStartParams(customPrams),
            null
        )
    }

    /**
     * Unlike the applet code path, the whole scanned link is handed to the applet client, and only
     * this path reports a start failure in a toast.
     */
    private fun onScanFinClipAppletQrCode(qrcode: String?) {
        FinAppClient.appletApiManager.startApplet(
            requireActivity(),
            IFinAppletRequest.fromQrCode(qrcode),
            object : FinSimpleCallback<String?>() {
                override fun onError(code: Int, error: String?) {
                    super.onError(code, error)
                    ToastUtils.showShort("扫描二维码打开小程序失败，失败原因： " + error, *arrayOfNulls(0))
                }
            })
    }

    private fun onScanPcQrCode(qrcode: String) {
        val schemeAndAction = qrcode.substring(0, qrcode.lastIndexOf('/') + 1)
        val uuid = qrcode.substring(qrcode.lastIndexOf("/") + 1).substringBefore('?')
        val uri = Uri.parse(qrcode)
        val parameters = uri.getQueryParameterNames()
        // Collects every query parameter; only the conference actions read it, for "pwd".
        val params: MutableMap<String, String> = java.util.HashMap()
        for (key in parameters) {
            val value = uri.getQueryParameter(key)!!
            params[key] = value
        }
        when (schemeAndAction) {
            "wildfirechat://user/" -> showUser(uuid)
            "wildfirechat://group/" -> joinGroup(uuid)
            "wildfirechat://channel/" -> subscribeChannel(uuid)
            "exampleIM://conference/" -> joinConference(uuid, params)
            "wildfirechat://conference/" -> joinConference(uuid, params)
            "wildfirechat://pcsession/" -> {
                pcLogin(uuid)
            }

            else -> {
                // 邀请码分享的二维码：带 appletParam 的打开小程序，否则打开活动页
                if (qrcode.startsWith("http://app.example/down/#/?invitationCode=") || qrcode.startsWith(
                        "https://test.partner.example/down.html#/?invitationCode="
                    )
                ) {
                    // The appletParam value is Base64 text; once decoded, the part after the
                    // applet marker is the JSON that onScanAppletQrCode expects.
                    if (qrcode.contains("&appletParam=")) {
                        val paramsStr = qrcode.split("&appletParam=").toTypedArray()[1]
                        val paramsData = Base64Util.decodeString(paramsStr)
                        val paramsStr2 = paramsData.split("hcjType=openApplet&prams=").toTypedArray()[1]
                        onScanAppletQrCode(paramsStr2)
                    } else {
                        // Without an applet parameter, the text after the first '=' is taken as
                        // the invitation code. Given the prefixes checked above, that '=' belongs
                        // to invitationCode, so a link ending in invitationCode=ABC yields ABC.
                        val strArr =
                            qrcode.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        val code = strArr[1]
                        val intent = Intent(requireActivity(), DoingsActivity::class.java)
                        intent.putExtra("from", "scan")
                        intent.putExtra("code", code)
                        startActivity(intent)
                    }
                } else if (qrcode.startsWith("http://203.0.113.10") || qrcode.startsWith("https://api.finclip.com")) {
                    // These prefixes are started as applet QR codes with no callback.
                    FinAppClient.appletApiManager.startApplet(
                        requireActivity(),
                        IFinAppletRequest.fromQrCode(qrcode),
                        null
                    )
                } else if (isFromOrigin(uri, "https://skc.app.example")
                    || isFromOrigin(uri, "https://test.partner.example")
                    || isFromOrigin(uri, "http://zs.client.example")
                    || isFromOrigin(uri, "https://www.partner-cn.example")
                ) {
                    // 打开H5页面，并附带当前用户信息
                    val currentUserId: String = ChatManager.Instance().userId
                    // The current user's id and mobile number are appended to the scanned link as
                    // extra query parameters. The user token comes from the host activity, so this
                    // branch requires the fragment to sit inside a TwoLevelActivity.
                    val currentUserInfo: UserInfo =
                        ChatManager.Instance().getUserInfo(currentUserId, false)
                    val intent = Intent(requireActivity(), WfcWebViewActivity::class.java)
                    intent.putExtra("url", qrcode + "&channel=im&muid=" +
                            currentUserId + "&tel=" + currentUserInfo.mobile)
                    intent.putExtra("title", "示例应用")
                    intent.putExtra("user_token", (activity as TwoLevelActivity).getUserToken())
                    startActivity(intent)
                } else {
                    // 白名单内的页面直接打开，否则提示扫描到的内容
                    val whiteListStr =
                        SharedPreferencesUtils.getString("scanWebWhiteList")
                    // The whitelist is a comma-separated string read from shared preferences.
                    val whiteList =
                        whiteListStr.split(",".toRegex())
                            .toTypedArray()
                    var isWhiteList = false
                    for (url in whiteList) {
                        // Entries are trimmed of spaces and control characters.
                        val entry = url.trim { it <= ' ' }
                        // An entry without a scheme is prefixed with "//" so Uri parses its first
                        // segment as the host instead of as a path; an entry that is just a host
                        // name followed by a path therefore yields that host name.
                        val entryHost =
                            Uri.parse(if (entry.contains("://")) entry else "//$entry").host
                        // Only the host is compared, ignoring case, scheme, port and path. Entries
                        // that parse to no host never match.
                        if (!entryHost.isNullOrEmpty() && entryHost.equals(uri.host, true)) {
                            isWhiteList = true
                            break
                        }
                    }
                    if (isWhiteList) {
                        WfcWebViewActivity.loadUrl(
                            requireActivity(),
                            "",
                            qrcode
                        )
                    } else {
                        ToastUtils.showLong("扫描到以下内容： $qrcode", *arrayOfNulls(0))
                    }
                }
            }
        }
    }

    /**
     * Two URIs share an origin here when scheme and host match ignoring case; port and path are
     * not compared.
     */
    private fun isFromOrigin(uri: Uri, origin: String): Boolean {
        val expected = Uri.parse(origin)
        return expected.scheme.equals(uri.scheme, true) &&
            expected.host.equals(uri.host, true)
    }

    private fun createSecretChat(userId: String) {
        // Scoped to this fragment rather than to the activity.
        val viewModel = ViewModelProvider(
            this
        ).get(
            ConversationViewModel::class.java
        )
        // The returned LiveData is observed forever, so the observer outlives the fragment's
        // lifecycle. On success, the result pair's first and second values become the
        // conversation's target and line arguments, and the secret chat opens at once; a failed
        // result does nothing.
        viewModel.createSecretChat(userId)
            .observeForever { stringOperateResult ->
                if (stringOperateResult.isSuccess) {
                    val conversation = Conversation(
                        Conversation.ConversationType.SecretChat,
                        stringOperateResult.result.first,
                        stringOperateResult.result.second
                    )
                    val intent = Intent(requireActivity(), ConversationActivity::class.java)
                    intent.putExtra("conversation", conversation)
                    startActivity(intent)
                }
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.add_contact -> searchUser()
            R.id.chat -> createConversation()
            R.id.scan_qrcode -> {
                val ss = arrayOf(Manifest.permission.CAMERA)
                // Without camera permission, the request is made and the item counts as handled;
                // the scanner is not opened until the item is chosen again. With permission, the
                // scanner result returns under code 100.
                if (!checkPermission(ss)) {
                    customRequestPermissions(ss, 100)
                    return true
                } else {
                    startActivityForResult(
                        Intent(
                            getActivity(),
                            ScanQRCodeActivity::class.java
                        ), 100
                    )
                }
            }

            R.id.search -> showSearchPortal()
            R.id.secretChat -> pickContactToCreateSecretConversation()
            else -> {}
        }
        // Every item except a scan that is still waiting for permission falls through to the
        // default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun showSearchPortal() {
        val intent = Intent(getActivity(), SearchPortalActivity::class.java)
        startActivity(intent)
    }


    private fun createConversation() {
        val intent = Intent(getActivity(), CreateConversationActivity::class.java)
        startActivity(intent)
    }

    private fun pickContactToCreateSecretConversation() {
        val intent = Intent(getActivity(), ContactListActivity::class.java)
        // Channels are left out of the picker, since a secret chat is created for a user id.
        intent.putExtra("showChannel", false)
        startActivityForResult(intent, 101)
    }

    private fun searchUser() {
        startActivity(Intent(getActivity(), SearchUserActivity::class.java))
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Writes the index back to the shared model and shows the quick index bar only on the contacts
     * tab, index 1.
     */
    override fun onPageSelected(position: Int) {
        viewModel.updateData(position)
        contactListFragment.showQuickIndexBar(position == 1)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The bar is hidden while the pager is dragging or settling and shown again once it comes
        // to rest.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            contactListFragment.showQuickIndexBar(false)
        } else {
            contactListFragment.showQuickIndexBar(true)
        }
    }

    /**
     * The scanned id is passed to PCLoginActivity as the login token.
     */
    private fun pcLogin(token: String) {
        val intent = Intent(requireActivity(), PCLoginActivity::class.java)
        intent.putExtra("token", token)
        startActivity(intent)
    }

    private fun showUser(uid: String) {
        val viewModel = ViewModelProvider(
            this
        ).get(
            UserViewModel::class.java
        )
        // If no user info is returned, the scan ends silently with no screen opened.
        val userInfo = viewModel.getUserInfo(uid, true)
        if (userInfo == null) {
            return
        }
        val intent = Intent(requireActivity(), UserInfoActivity::class.java)
        intent.putExtra("userInfo", userInfo)
        // Tells the user screen the profile was reached by scanning a QR code.
        intent.putExtra("entryType", "qrCode")
        startActivity(intent)
    }

    private fun joinGroup(groupId: String) {
        val intent = Intent(requireActivity(), GroupInfoActivity::class.java)
        intent.putExtra("groupId", groupId)
        startActivity(intent)
    }

    private fun subscribeChannel(channelId: String) {
        val intent = Intent(requireActivity(), ChannelInfoActivity::class.java)
        intent.putExtra("channelId", channelId)
        startActivity(intent)
    }

    private fun joinConference(conferenceId: String, params: Map<String, String>) {
        val intent = Intent(requireActivity(), ConferenceInfoActivity::class.java)
        intent.putExtra("conferenceId", conferenceId)
        // The "pwd" query parameter is forwarded as the password; without one the extra is null.
        intent.putExtra("password", params["pwd"])
        startActivity(intent)
    }
}
