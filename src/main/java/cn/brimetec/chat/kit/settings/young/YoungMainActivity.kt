/*
 * Shows and edits one user's teen-mode settings: a red-packet, an official-accounts and an applet
 * permission spinner, plus a card that switches teen mode on or off. viewInit wires the spinners
 * so each selection is copied into redStatus, publicStatus or appletStatus, then calls getStatus
 * to load the server values through GroupViewModel. getStatus fills the spinners, sets the card's
 * colours and label, and writes local flags to MMKV and SharedPreferences. Tapping the card sends
 * a status change, and leaving the page sends the three positions; each successful update calls
 * getStatus again. onDestroy closes applets when the applet position is not 0.
 */
package cn.brimetec.chat.kit.settings.young

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.databinding.ActivityYoungMainBinding
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils
import cn.brimetec.chat.kit.viewmodel.bean.CheckGuardianStatusBean
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ToastUtils
import com.syvonix.lib.applet.client.FinAppClient
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseActivity
import com.tencent.mmkv.MMKV

/**
 * Serves as the click listener for the back, more and card views, so onClick tells them apart by
 * identity.
 */
class YoungMainActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityYoungMainBinding
    /**
     * Positions of the red-packet and official-accounts spinners, kept in step by their listeners
     * and by getStatus, and sent by setSpinner.
     */
    var redStatus = 0
    var publicStatus = 0
    /**
     * Position selected in the applet spinner, also stored in MMKV "appletTeenStatus".
     */
    var appletStatus = 0
    /**
     * Empty until viewInit reads the signed-in user's id from ChatManager; every GroupViewModel
     * call here passes it.
     */
    var userId =""

    /**
     * True once the server's permission settings have been loaded into the spinners.
     */
    private var statusLoaded = false

    lateinit var groupViewModel: GroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding= ActivityYoungMainBinding.inflate(layoutInflater)
        // The binding must be set before viewInit, because viewInit reads its views.
        setContentView(binding.root)
        viewInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Applets are shut down unless the applet spinner stands at position 0.
        if (appletStatus!=0){
            FinAppClient.appletApiManager.finishAllRunningApplets()
            FinAppClient.appletApiManager.closeApplets()
        }
    }

    private fun viewInit() {
        // The view model is scoped to this activity.
        groupViewModel = ViewModelProvider(this).get(GroupViewModel::class.java)
        userId = ChatManager.Instance().getUserId()
        binding.ivBack.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.cardClose.setOnClickListener(this)
        val redOptions = resources.getStringArray(R.array.spinner_red)
        // getView right-aligns the closed spinner's label and getDropDownView centres each open
        // row. The TextView casts hold because both framework layouts used here are single
        // TextViews. The public and applet adapters below repeat this pattern.
        val redAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, redOptions
        ) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val v = super.getView(position, convertView, parent) as TextView
                v.gravity = Gravity.END
                return v
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val v = super.getDropDownView(position, convertView, parent) as TextView
                v.gravity = Gravity.CENTER
                return v
            }

        }

        val publicOptions = resources.getStringArray(R.array.spinner_public)
        val publicAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, publicOptions
        ) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val v = super.getView(position, convertView, parent) as TextView
                v.gravity = Gravity.END
                return v
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val v = super.getDropDownView(position, convertView, parent) as TextView
                v.gravity = Gravity.CENTER
                return v
            }

        }
        val appletOptions = resources.getStringArray(R.array.spinner_applet)
        val appletAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, appletOptions
        ) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val v = super.getView(position, convertView, parent) as TextView
                v.gravity = Gravity.END
                return v
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val v = super.getDropDownView(position, convertView, parent) as TextView
                v.gravity = Gravity.CENTER
                return v
            }

        }
        redAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        publicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        appletAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spRed.adapter = redAdapter
        binding.spPublic.adapter = publicAdapter
        binding.spApplet.adapter = appletAdapter

        // Writes "red" to MMKV on every selection, whether the user made it or getStatus applied
        // it.
        binding.spRed.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                redStatus = position
                MMKV.defaultMMKV().encode("red", position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spPublic.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This position stays in memory only; no local store is written for it.
                publicStatus = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spApplet.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                appletStatus = position
                // The statusLoaded check stops the spinner's first automatic callback at position
                // 0 from overwriting the stored applet value before the server values arrive.
                if (statusLoaded) MMKV.defaultMMKV().encode("appletTeenStatus", position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Runs last, so the listeners are already attached when the server values are applied.
        getStatus()
    }

    private fun getStatus() {
        // A failed result, or a success flag of false, leaves the spinners and card unchanged.
        groupViewModel.queryUserTeenStatus(userId).observe(this@YoungMainActivity){ result ->
            if (result.isSuccess){
                if ((result.result as CheckGuardianStatusBean).success){
                    // The server's numbers are used directly as spinner positions and must lie
                    // inside each string array. For example, a teenSmallApp of 2 selects the third
                    // applet option.
                    binding.spRed.setSelection((result.result as CheckGuardianStatusBean).data.teenRedPackage)
                    binding.spPublic.setSelection((result.result as CheckGuardianStatusBean).data.teenOfficialAccounts)
                    binding.spApplet.setSelection((result.result as CheckGuardianStatusBean).data.teenSmallApp)
                    // The fields are set here as well as through the listeners, because the
                    // listener callbacks from setSelection arrive only after a later layout pass.
                    redStatus = (result.result as CheckGuardianStatusBean).data.teenRedPackage
                    publicStatus = (result.result as CheckGuardianStatusBean).data.teenOfficialAccounts
                    appletStatus = (result.result as CheckGuardianStatusBean).data.teenSmallApp
                    // From here on, applet selections are stored in MMKV and finish submits the
                    // settings.
                    statusLoaded = true
                    // When teen mode is off, the card offers to turn it on with a green background
                    // and the "开启" label, "red" is forced to 1 and TeenageMode is false. When it
                    // is on, the card is gray with the "关闭" label.
                    if (!(result.result as CheckGuardianStatusBean).data.teenStatus){
                        binding.cardClose.setCardBackgroundColor(getColor(R.color.green_5d))
                        binding.tvOpen.setTextColor(Color.WHITE)
                        binding.tvOpen.text = "开启青少年模式"
                        MMKV.defaultMMKV().encode("red", 1)
                        SharedPreferencesUtils.putBoolean("TeenageMode",false)
                    }else{
                        binding.cardClose.setCardBackgroundColor(getColor(R.color.gray_f3))
                        binding.tvOpen.setTextColor(getColor(R.color.gray_28))
                        binding.tvOpen.text = "关闭青少年模式"
                        SharedPreferencesUtils.putBoolean("TeenageMode",true)
                    }
                }
            }
        }
    }

    // Submits the selected permission settings; called when the page is finished
    private fun setSpinner() {
        // On success the screen re-reads the server state. A false success flag shows the server's
        // message, and a failed result does nothing.
        groupViewModel.updateTeenPermissionSetting(userId,redStatus,publicStatus,appletStatus).observe(this@YoungMainActivity){ result->
            if (result.isSuccess){
                if ((result.result as CheckGuardianStatusBean).success){
                    getStatus()
                }else{
                    ToastUtils.showShort((result.result as CheckGuardianStatusBean).message)
                }
            }
        }
    }

    private fun setStatus() {
        // The card label decides which way the update goes. After getStatus reports teen mode off,
        // the label starts with "开启", so a tap sends 1. getStatus then flips the label, so the
        // next tap sends 0.
        val tvStr = binding.tvOpen.text
        groupViewModel.updateUserTeenStatus(userId,if (tvStr.startsWith("开启")) 1 else 0).observe(this@YoungMainActivity)
        { result ->
            if (result.isSuccess){
                if ((result.result as CheckGuardianStatusBean).success){
                   // Re-reading the status updates the card's colours and label to match the new
                   // server state.
                   getStatus()
                }else{
                    ToastUtils.showShort((result.result as CheckGuardianStatusBean).message)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Any view other than these three is ignored.
        when(v){
            binding.ivBack ->{
                finish()
            }
            binding.ivMore ->{
                // Opens a bottom sheet whose contents are defined in MainMoreBottomFragment.
                val bottomSheetDialog = MainMoreBottomFragment()
                bottomSheetDialog.show(supportFragmentManager, bottomSheetDialog.tag)
            }
            binding.cardClose ->{
                setStatus()
            }
        }
    }

    override fun finish() {
        super.finish()
        // The permission update is sent after super.finish(), so it runs on every exit that goes
        // through finish(), including the back arrow, once the server's settings have loaded.
        if (statusLoaded) setSpinner()
    }
}
