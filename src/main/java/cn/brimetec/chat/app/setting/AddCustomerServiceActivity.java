/*
 * Shows the customer service list fetched from AppServiceBase in a RecyclerView. On a failed
 * request it swaps the list for an empty-state layout. The view tree comes from ViewBinding, so
 * the base class's layout id is 0. afterViews sets up the adapter and starts a single request, and
 * its callbacks fill the adapter or change visibility.
 */
package cn.brimetec.chat.app.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.brimetec.chat.app.setting.adapter.AddCustomServiceAdapter;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.AddCustomerServiceBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.chat.databinding.ActivityAddCustomerServiceBinding;

import com.google.gson.Gson;

public class AddCustomerServiceActivity extends WfcBaseActivity {

    private ActivityAddCustomerServiceBinding binding;
    private AddCustomServiceAdapter adapter;

    // 布局由 ViewBinding 在 beforeViews 中设置
    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // afterViews and the request callbacks all read views through binding, so it has to be
        // assigned here.
        binding = ActivityAddCustomerServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter = new AddCustomServiceAdapter();
        binding.serviceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.serviceRecyclerView.setAdapter(adapter);
        getCustomerServiceList();

    }

    private void getCustomerServiceList() {
        // The loading dialog opened here is closed in both the success and failure callbacks.
        showLoadingDialog();
        AppServiceBase.Instance().getCustomerService(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                // The JSON string is parsed with Gson. setNewInstance then replaces the adapter's
                // whole list with the returned records rather than appending them.
                AddCustomerServiceBean bean = new Gson().fromJson(result, AddCustomerServiceBean.class);
                adapter.setNewInstance(bean.getData().getRecords());
                hideLoadingDialog();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Failure hides the list and shows the empty-state layout; nothing switches them
                // back, since this screen issues only one request.
                binding.serviceRecyclerView.setVisibility(View.GONE);
                binding.noServiceLayout.setVisibility(View.VISIBLE);
                hideLoadingDialog();
            }
        });
    }
}
