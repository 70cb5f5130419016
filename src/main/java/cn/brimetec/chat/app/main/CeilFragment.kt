/*
 * Shows a grid of recently used applets from the local Room store and a grid of the user's
 * favorite applets fetched through FinAppClient, and opens an applet when its tile is tapped.
 * dataInit loads both lists; it runs when the view is created, on every onStart, and whenever the
 * activity-scoped TwoLevelViewModel's vpPage becomes 1. A teen-mode flag, reread in onResume,
 * hides search and history so that only favorites remain. Tapping the "more" link swaps to an
 * expanded history panel that reuses the same adapter, and the dismiss icon swaps back. Launching
 * an applet records it in Room with the current time and, one second later, posts
 * "finishCeilFragment" on LiveDataBus.
 */
package cn.brimetec.chat.app.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.brimetec.chat.kit.AppServiceBase
import cn.brimetec.chat.kit.TwoLevelViewModel
import cn.brimetec.chat.kit.applet.adapter.MainPageAppletAdapter
import cn.brimetec.chat.kit.applet.adapter.MyAppletAdapter
import cn.brimetec.chat.kit.applet.search.SearchAppletActivity
import cn.brimetec.chat.kit.databinding.FragmentCeilBinding
import cn.brimetec.chat.kit.livebus.LiveDataBus
import cn.brimetec.chat.kit.room.RoomRepository
import cn.brimetec.chat.kit.room.applet.AppletBean
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FavoriteAppletListRequest
import com.cyrovia.base.BaseFragment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives clicks on its own views through onClick, taps and long presses on recent tiles from
 * MainPageAppletAdapter, and favorite tiles from MyAppletAdapter.
 */
class CeilFragment : BaseFragment(), View.OnClickListener, MainPageAppletAdapter.onItemClickOrLongListener,
    MyAppletAdapter.onMyItemClickListener {
    private lateinit var binding: FragmentCeilBinding
    private lateinit var viewModel: TwoLevelViewModel

    val repository by lazy {
        RoomRepository()
    }

    /**
     * Serves both rlHistory and rlHistoryS, so one setList call fills both grids and a removal
     * empties the tile in both.
     */
    private val adapter by lazy {
        MainPageAppletAdapter(arrayListOf())
    }

    val myAdapter by lazy {
        MyAppletAdapter()
    }

    /**
     * True only when the "TeenageMode" preference is set and MMKV "appletTeenStatus" is 2. A
     * missing status key defaults to 2, so turning on teen mode alone is enough.
     */
    private var isOnlyShowMyApplet: Boolean =
        SharedPreferencesUtils.getBoolean("TeenageMode") && MMKV.defaultMMKV()
            .decodeInt("appletTeenStatus", 2) == 2


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCeilBinding.inflate(inflater)
        // Turns the whole inflated layout by 180 degrees around its centre.
        binding.root.rotation = 180F
        viewInit()
        dataInit()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reloading here refreshes both grids each time the fragment becomes visible again, and
        // dataInit also collapses the expanded history panel.
        dataInit()
    }

    override fun onResume() {
        super.onResume()
        // Read again because the stored flags may change while the fragment is paused. This only
        // toggles visibility, so clHistory is hidden in teen mode even when the recent list is
        // non-empty.
        isOnlyShowMyApplet =
            SharedPreferencesUtils.getBoolean("TeenageMode") && MMKV.defaultMMKV()
                .decodeInt("appletTeenStatus", 2) == 2

        binding.llSearch.visibility = if (isOnlyShowMyApplet) View.GONE else View.VISIBLE
        binding.clHistory.visibility = if (isOnlyShowMyApplet) View.GONE else View.VISIBLE
    }

    private fun viewInit() {
        viewModel = ViewModelProvider(requireActivity()).get(TwoLevelViewModel::class.java)
        // Only a vpPage value of 1 reloads; null and other pages are ignored. The observer is
        // bound to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.vpPage.observe(viewLifecycleOwner) {
            if (it != null && it == 1) {
                dataInit()
            }
        }

        binding.clBottom.setOnClickListener(this)
        binding.llSearch.setOnClickListener(this)
        binding.llSearchS.setOnClickListener(this)
        binding.tvHistoryMore.setOnClickListener(this)
        binding.ivDismiss.setOnClickListener(this)

        //上边部分
        binding.rlHistory.layoutManager = GridLayoutManager(activity, 4)
        binding.rlHistory.adapter = adapter
        adapter.setOnItemClickOrLongListener(this)
        //下边历史
        binding.rlHistoryS.layoutManager = GridLayoutManager(activity, 4)
        binding.rlHistoryS.adapter = adapter
        //我的小程序
        binding.rlMine.layoutManager = GridLayoutManager(activity, 4)
        binding.rlMine.adapter = myAdapter
        myAdapter.setOnMyItemClickListener(this)

        binding.llSearch.visibility = if (isOnlyShowMyApplet) View.GONE else View.VISIBLE
    }

    private fun dataInit() {
        // Queries Room on the IO dispatcher and applies the result on Main. The history section is
        // hidden when the list is empty or teen mode is on, and at most 8 tiles are kept: a
        // 12-entry list keeps entries 0 to 7.
        CoroutineScope(Dispatchers.Main).launch {
            val list = withContext(Dispatchers.IO) {
                repository.getAppletHDesc()
            }
            binding.clHistory.visibility = if (list.isEmpty() || isOnlyShowMyApplet) View.GONE else View.VISIBLE
            adapter.setList(if (list.size > 8) list.subList(0, 8) else list)
        }
        // Asks for page 1 with 20 favorites per page, so favorites beyond the first 20 never reach
        // myAdapter.
        val request = FavoriteAppletListRequest(
            AppServiceBase.APP_APPLET_ADDRESS, 1, 20
        )
        FinAppClient.appletApiManager.getFavoriteApplets(request, object : FinSimpleCallback<FavoriteAppletListResp>() {
            override fun onSuccess(result: FavoriteAppletListResp) {
                // A null or empty list hides the section. On error it is hidden too, and myAdapter
                // keeps whatever list it last held.
                if (result.list == null || result.list.isEmpty()) {
                    binding.clMine.visibility = View.GONE
                } else {
                    myAdapter.setList(result.list)
                    binding.clMine.visibility = View.VISIBLE
                }
            }

            override fun onError(code: Int, error: String?) {
                binding.clMine.visibility = View.GONE
            }
        })
        // These run immediately, before either asynchronous load finishes, so the expanded panel
        // is always closed after dataInit.
        binding.ivDismiss.visibility = View.GONE
        binding.clHistoryS.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        if (v == binding.clBottom) {
            viewModel.updateCeil(true)
        } else if (v == binding.llSearch) {
            startActivity(Intent(requireActivity(), SearchAppletActivity::class.java))
        } else if (v == binding.llSearchS) {
            startActivity(Intent(requireActivity(), SearchAppletActivity::class.java))
        } else if (v == binding.tvHistoryMore) {
            // Enters the expanded view: the title becomes "Recently used mini programs", the top
            // sections are hidden, and history is queried again with the same 8-tile cap.
            binding.tvFloor.text = "最近使用的小程序"
            binding.clHistory.visibility = View.GONE
            binding.clMine.visibility = View.GONE
            binding.llSearch.visibility = View.GONE
            binding.ivDismiss.visibility = View.VISIBLE
            binding.clHistoryS.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.Main).launch {
                val list = withContext(Dispatchers.IO) {
                    repository.getAppletHDesc()
                }
                adapter.setList(if (list.size > 8) list.subList(0,8) else list)
            }
        } else if (v == binding.ivDismiss) {
            // Returns to the collapsed view by showing the three top sections and hiding the
            // expanded panel and the dismiss icon.
            binding.tvFloor.text = "最近"
            binding.clHistory.visibility = View.VISIBLE
            binding.clMine.visibility = View.VISIBLE
            binding.llSearch.visibility = View.VISIBLE
            binding.ivDismiss.visibility = View.GONE
            binding.clHistoryS.visibility = View.GONE
        }
    }

    override fun itemClick(item: AppletBean) {
        // Saves a new row with id 0, the current time in milliseconds, and an icon URL built as
        // the applet server address followed by the item's pic path. This runs in the background
        // while the applet launch proceeds in parallel.
        GlobalScope.launch {
            val applet = AppletBean(
                0,
                item.appid,
                item.name,
                AppServiceBase.APP_APPLET_ADDRESS + item.pic,
                System.currentTimeMillis()
            )
            repository.handleApplet(applet)
        }
        val request = IFinAppletRequest.fromAppId(item.appid)
        FinAppClient.appletApiManager.startApplet(requireActivity(),request, null)
        // Waits 1000 ms on the main looper, then posts a "finishCeilFragment" event for whoever
        // listens on LiveDataBus.
        Handler(Looper.getMainLooper()).postDelayed({
            LiveDataBus.setValue("finishCeilFragment", Any())
        }, 1000)
    }

    override fun itemLongClick(item: AppletBean) {
        // Asks for confirmation. On confirm, the Room delete runs in the background while the tile
        // is removed from the adapter at once.
        AlertDialog.Builder(requireActivity())
            .setTitle("是否删除" + item.name)
            .setPositiveButton("确定") { dialog, _ ->
                GlobalScope.launch {
                    repository.appletDelete(item)
                }
                adapter.remove(item)
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Follows the same record, launch and delayed-event flow as the recent-tile click, but takes
     * appId and logo from the favorite entry.
     */
    override fun itemClick(item: FavoriteAppletListResp.Data) {
        GlobalScope.launch {
            val applet = AppletBean(
                0,
                item.appId,
                item.name,
                AppServiceBase.APP_APPLET_ADDRESS + item.logo,
                System.currentTimeMillis()
            )
            repository.handleApplet(applet)
        }
        val request = IFinAppletRequest.fromAppId(item.appId)
        FinAppClient.appletApiManager.startApplet(requireActivity(),request, null)
        Handler(Looper.getMainLooper()).postDelayed({
            LiveDataBus.setValue("finishCeilFragment", Any())
        }, 1000)
    }

    /**
     * A long press on a favorite tile has no effect.
     */
    override fun itemLongClick(item: FavoriteAppletListResp.Data) {

    }
}
