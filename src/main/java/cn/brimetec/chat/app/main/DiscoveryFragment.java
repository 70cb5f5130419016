/*
 * Inflates the tab's view from its binding and wires two rows to open their screens. It keeps no
 * state, so the binding is dropped once onCreateView returns.
 */
package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.channel.SearchChannelActivity;
import cn.brimetec.chat.kit.subscribe.SubscribeListActivity;
import cn.wildfirechat.chat.databinding.FragmentDiscoveryBinding;
import com.cyrovia.base.BaseFragment;

/**
 * The Discovery tab: the channel row finds channels, the subscription row lists the subscription
 * accounts.
 */
public class DiscoveryFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDiscoveryBinding binding = FragmentDiscoveryBinding.inflate(inflater, container, false);
        // requireActivity runs at click time, not during setup. It throws if the fragment is no
        // longer attached at that moment.
        binding.channelOptionItemView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), SearchChannelActivity.class)));
        binding.subscriptionOptionItemView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), SubscribeListActivity.class)));
        return binding.getRoot();
    }
}
