/*
 * Shows a paged list of invite records for the mobile number passed in the intent, plus three
 * summary totals, and lets the user filter it by tab. Tab clicks and pull-to-refresh reset page to
 * 1 before calling getData, while load-more raises page first; a failed or unsuccessful response
 * lowers it again so the same page is requested next time. Page 1 replaces the shared list, and
 * later pages are appended with only the new rows passed to the adapter. Tapping an item's friend
 * status fetches that user's IM info and opens either their profile or a single chat.
 */
package cn.brimetec.chat.kit.doingsdetail

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cn.brimetec.chat.kit.AppServiceBase
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.WfcBaseActivity
import cn.brimetec.chat.kit.conversation.ConversationActivity
import cn.brimetec.chat.kit.databinding.ActivityDoingsDetailBinding
import cn.brimetec.chat.kit.net.SimpleCallback
import cn.brimetec.chat.kit.user.UserInfoActivity
import cn.brimetec.chat.kit.viewmodel.bean.DoingsDetailBean
import cn.brimetec.chat.kit.viewmodel.bean.DoingsUserInfoBean
import cn.brimetec.chat.kit.viewmodel.bean.ImInviteListItemBean
import cn.wildfirechat.model.Conversation
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DoingsDetailActivity : WfcBaseActivity(), View.OnClickListener, OnRefreshLoadMoreListener, DoingsDetailAdapter.onFriendStatusListener {
    private lateinit var binding: ActivityDoingsDetailBinding
    /**
     * Filter sent to getImInviteList; onClick sets 0 for the all tab, 1 for transit and 2 for
     * success.
     */
    var type: Int = 0
    private val adapter: DoingsDetailAdapter by lazy { DoingsDetailAdapter() }
    private val list: ArrayList<ImInviteListItemBean> = ArrayList()
    /**
     * One-based page number; getData always asks for 20 rows per page.
     */
    var page: Int = 1

    /**
     * The binding supplies the content view here, which is why contentLayout returns 0; init then
     * wires the list and loads page 1.
     */
    override fun beforeViews() {
        super.beforeViews()
        binding = ActivityDoingsDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        init()
    }

    private fun init() {
        // The adapter is given this same list instance, which getData later clears and refills.
        adapter.setList(list)
        adapter.setOnFriendStatusListener(this)
        binding.rl.layoutManager = LinearLayoutManager(this)
        binding.rl.adapter = adapter
        binding.llAll.setOnClickListener(this)
        binding.llSuccess.setOnClickListener(this)
        binding.llTransit.setOnClickListener(this)
        binding.refresh.setOnRefreshLoadMoreListener(this)
        getData()
    }

    private fun getData(){
        AppServiceBase.Instance().getImInviteList(type, page, 20, intent.getStringExtra("mobile").toString(), object : SimpleCallback<String>() {
            override fun onUiSuccess(t: String?) {
                // Both are finished on every response because either a refresh or a load-more may
                // have started the request.
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
                t?.let {
                    val bean = Gson().fromJson(t, DoingsDetailBean::class.java)
                    // Code 1 marks success; the totals are refreshed on every successful page,
                    // whatever the page number.
                    if (bean.code == 1) {
                        binding.tvAll.text = bean.data.invite_all_num.toString()
                        binding.tvSuccess.text = bean.data.accumulated_income.toString()
                        binding.tvTransit.text = bean.data.in_transit_income.toString()
                        // Page 1 replaces the rows and scrolls to the top, so a new tab or refresh
                        // never shows stale entries.
                        if (page == 1) {
                            list.clear()
                            list.addAll(bean.data.list.data)
                            adapter.setList(list)
                            binding.rl.scrollToPosition(0)
                        } else {
                            // For example, with 20 rows held and 20 more returned, subList(20, 40)
                            // goes to addData; an empty page adds nothing.
                            val size = list.size
                            list.addAll(bean.data.list.data)
                            if (list.size > size) adapter.addData(list.subList(size, list.size))
                        }
                    } else {
                        // Undo the increment from onLoadMore so the next load-more retries this
                        // page.
                        if (page > 1) page--
                        Toast.makeText(this@DoingsDetailActivity, bean.message, Toast.LENGTH_SHORT).show()
                    }

                }
            }

            override fun onUiFailure(code: Int, msg: String?) {
                // Same rollback as above for transport failures; page 1 stays at 1.
                if (page > 1) page--
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }
        })
    }

    /**
     * When b is true the user's profile opens; when false a single chat with them opens.
     */
    private fun getUserImInfo(phone: String,b:Boolean) {
        AppServiceBase.Instance().getUserImInfo(phone, object :
            SimpleCallback<String>() {
            override fun onUiSuccess(t: String?) {
                t?.let {
                    try {
                        val doingsUserInfoBean =
                            Gson().fromJson(t, DoingsUserInfoBean::class.java)
                        if (doingsUserInfoBean.code == 1) {
                            // Copies userId into uid before the object is handed to
                            // UserInfoActivity.
                            doingsUserInfoBean.data.uid = doingsUserInfoBean.data.userId
                            if (b){
                            val intent = Intent(this@DoingsDetailActivity, UserInfoActivity::class.java)
                            intent.putExtra("userInfo", doingsUserInfoBean.data)
                            startActivity(intent)
                        }
                        else {

                            val intent = Intent(this@DoingsDetailActivity, ConversationActivity::class.java)
                            intent.putExtra("conversation", Conversation(Conversation.ConversationType.Single, doingsUserInfoBean.data.userId, 0))
                            startActivity(intent)
                        }
                        } else ToastUtils.showShort("获取用户信息失败")

                    } catch (e: Exception) {
                        ToastUtils.showShort("获取用户信息失败")
                    }
                }
            }

            override fun onUiFailure(
                code: Int,
                msg: String?
            ) {
            }
        })
    }
    override fun contentLayout() = 0

    override fun onClick(v: View?) {
        // Each tab reloads only if it differs from the current type, restarting at page 1.
        when (v?.id) {
            R.id.ll_all -> {
                if (type != 0) {
                    changeType(binding.tvAllS, binding.vAll)
                    type = 0
                    page = 1
                    getData()
                }
            }

            R.id.ll_success -> {
                if (type != 2) {
                    changeType(binding.tvSuccessS, binding.vSuccess)
                    type = 2
                    page = 1
                    getData()
                }
            }

            R.id.ll_transit -> {
                if (type != 1) {
                    changeType(binding.tvTransitS, binding.vTransit)
                    type = 1
                    page = 1
                    getData()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; getData decrements it if the load fails.
        page++
        getData()
    }

    /**
     * Resets all three tabs to gray and hides their indicators, then highlights only the chosen
     * text and indicator.
     */
    private fun changeType(tv: TextView, v: View) {
        binding.tvAllS.setTextColor(getColor(R.color.gray_28))
        binding.vAll.visibility = View.INVISIBLE
        binding.tvSuccessS.setTextColor(getColor(R.color.gray_28))
        binding.vSuccess.visibility = View.INVISIBLE
        binding.tvTransitS.setTextColor(getColor(R.color.gray_28))
        binding.vTransit.visibility = View.INVISIBLE
        tv.setTextColor(getColor(R.color.red_00))
        v.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun friendStatus(item: ImInviteListItemBean?) {
        // is_friend equal to 0 opens the profile; any other value opens a chat. The non-null
        // assertion throws if item is null.
        getUserImInfo(item!!.mobile,item.is_friend == 0)
    }


}
