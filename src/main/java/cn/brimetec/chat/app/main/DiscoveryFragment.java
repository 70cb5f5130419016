package cn.brimetec.chat.app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.wildfirechat.chat.databinding.FragmentDiscoveryBinding;
import com.cyrovia.base.BaseFragment;

public class DiscoveryFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentDiscoveryBinding.inflate(inflater, container, false).getRoot();
    }
}
