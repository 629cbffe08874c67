/*
 * Home list of saved fare schemes, read from MMKV under the key home and shown in reverse of the
 * stored order, with an empty view that links to adding a scheme. An event of type 1 reloads the
 * list. Child clicks on a row either open a more-options popup or start a fare for that scheme.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.calbevik.common.net.JsonUtil;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.fragment.BaseBindFragment;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.IEventBus;
import com.talvalix.mytaxirealtimemeterdisplay.bean.EventBusBean;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.FragmentHomeNewBinding;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter.HomeNewAdapter;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.pop.HomeMorePop;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeAddActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeStartActivity;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewFragment extends BaseBindFragment<FragmentHomeNewBinding> implements OnItemChildClickListener, IEventBus {
    private HomeNewAdapter mAdapter;
    private MMKV mKV;
    private HomeMorePop mHomeMorePop;

    @Override
    protected void init() {
        mKV = MMKV.defaultMMKV();
        mAdapter = new HomeNewAdapter();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.setAdapter(mAdapter);
        initEmptyView();
        mAdapter.setOnItemChildClickListener(this);
        // Adapter, empty view and click listener are all set before the first load fills the list.
        initLoadData();
    }

    private void initLoadData() {
        String jsonString = mKV.getString("home", "");
        List<HomeBean> homeBeans = JsonUtil.jsonToList(jsonString, HomeBean.class);
        // Reversing puts the last stored scheme first.
        Collections.reverse(homeBeans);
        mAdapter.setList(homeBeans);
    }

    /**
     * Runs on the main thread because it replaces the adapter's list; other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean evenBusBean) {
        if (evenBusBean.type == 1) {
            initLoadData();
        }
    }

    private void initEmptyView() {
        // Inflated against the recycler without attaching, so the recycler's layout params apply
        // while the adapter decides when to show it.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_home_new_empty, mBinding.recycler, false);
        mAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.tv_add_taxi_fee).setOnClickListener(v -> {
            toClass(TaxiFeeAddActivity.class);
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeBean item = (HomeBean) adapter.getItem(position);
        if (view.getId() == R.id.iv_more) {
            // The popup is built once and reused, and it is refreshed with the tapped item and
            // position before each show.
            if (mHomeMorePop == null) {
                mHomeMorePop = new HomeMorePop(mContext);
            }
            mHomeMorePop.setNewData(item, position);
            mHomeMorePop.showPopupWindow(view);
        } else if (view.getId() == R.id.tv_start) {
            Bundle bundle = new Bundle();
            // The scheme travels to the start screen serialized under the key bean.
            bundle.putSerializable("bean", item);
            toClass(TaxiFeeStartActivity.class, bundle);
        }
    }
}
