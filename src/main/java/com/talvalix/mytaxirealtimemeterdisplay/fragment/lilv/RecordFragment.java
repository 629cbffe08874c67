/*
 * Lists saved fare records newest first and opens the detail screen for the tapped one. init sets
 * up the adapter with an empty view, then initLoadData reads the JSON list under "record" from
 * MMKV. An EventBus event of type 2 reloads the list on the main thread.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calbevik.common.net.JsonUtil;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.fragment.BaseBindFragment;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.IEventBus;
import com.talvalix.mytaxirealtimemeterdisplay.bean.EventBusBean;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.FragmentRecordBinding;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter.RecordAdapter;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.bean.RecordBean;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeRecordDetailActivity;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordFragment extends BaseBindFragment<FragmentRecordBinding> implements OnItemClickListener, IEventBus {

    private MMKV mKV;

    private RecordAdapter mAdapter;

    @Override
    protected void init() {
        mKV = MMKV.defaultMMKV();
        mAdapter = new RecordAdapter();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, mBinding.recycler, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(this);
        initLoadData();
    }

    /**
     * Reads the whole list again on every call and replaces the adapter's data; records are stored
     * oldest first, so reversing puts the latest at position 0.
     */
    private void initLoadData() {
        List<RecordBean> list = JsonUtil.jsonToList(mKV.getString("record", ""), RecordBean.class);
        Collections.reverse(list);
        mAdapter.setList(list);
    }

    /**
     * Other event types, such as the 1 posted after a home entry is deleted, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean event) {
        if (event.type == 2) {
            initLoadData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped record is put in a bundle under "bean" and passed with the detail activity to
        // toClass.
        RecordBean item = (RecordBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", item);
        toClass(TaxiFeeRecordDetailActivity.class, bundle);
    }
}
