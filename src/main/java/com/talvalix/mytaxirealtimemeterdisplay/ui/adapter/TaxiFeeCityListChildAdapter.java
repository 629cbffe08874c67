/*
 * Binds one entry of a city group's n list to a grid cell, showing only its n text in tv_name,
 * while its other fields stay undisplayed.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.adapter.BaseLoadAdapter;
import com.talvalix.mytaxirealtimemeterdisplay.ui.bean.TaxiFeeCityListBean;

public class TaxiFeeCityListChildAdapter extends BaseLoadAdapter<TaxiFeeCityListBean.CityListDTO.NDTO> {


    public TaxiFeeCityListChildAdapter() {
        super(R.layout.item_taxi_fee_city_list_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaxiFeeCityListBean.CityListDTO.NDTO ndto) {

        holder.setText(R.id.tv_name, ndto.n);
    }
}
