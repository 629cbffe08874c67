/*
 * Lets the user pick a city and returns its name to the caller. init() parses the bundled
 * china_city_list.json asset and loads its cityList into the adapter. The letter index scrolls to
 * the first item whose k equals the chosen letter. A tapped item's n is returned in the "city"
 * extra with RESULT_OK, and then the screen closes.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.ViewUtil;
import com.talvalix.mytaxirealtimemeterdisplay.base.activity.BaseBindActivity;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.ActivityTaxiFeeCityListBinding;
import com.talvalix.mytaxirealtimemeterdisplay.ui.adapter.TaxiFeeCityListAdapter;
import com.talvalix.mytaxirealtimemeterdisplay.ui.bean.TaxiFeeCityListBean;

/**
 * 选择城市
 */
public class TaxiFeeCityListActivity extends BaseBindActivity<ActivityTaxiFeeCityListBinding> implements OnItemClickListener {

    private TaxiFeeCityListAdapter mAdapter;


    @Override
    protected void init() {
        mAdapter = new TaxiFeeCityListAdapter(this);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(mAdapter);

        // The asset is read and parsed once, on the main thread, during init.
        String json = ViewUtil.getJsonFromAssets(this, "china_city_list.json");
        TaxiFeeCityListBean data = JsonUtil.fromJson(json, TaxiFeeCityListBean.class);
        mAdapter.setNewInstance(data.cityList);

        mBinding.cityIndex.setOnLetterSelectedListener(letter -> {
            // A linear scan finds the first item for the letter; if none matches, position stays
            // -1 and nothing scrolls.
            int position = -1;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (TextUtils.equals(mAdapter.getItem(i).k, letter)) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                // An offset of 0 places the matching item at the top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each item is cast to NDTO; its n field is the name sent back under the "city" key that
        // TaxiFeeAddActivity reads.
        TaxiFeeCityListBean.CityListDTO.NDTO bean = (TaxiFeeCityListBean.CityListDTO.NDTO) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("city", bean.n);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }
}
