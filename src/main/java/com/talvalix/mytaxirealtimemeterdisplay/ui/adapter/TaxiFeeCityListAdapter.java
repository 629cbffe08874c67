/*
 * Shows city groups as rows, each with its k text and a nested three-column grid of its n entries.
 * Every bound row gets a fresh TaxiFeeCityListChildAdapter, and the click listener passed to the
 * constructor goes to each of these child adapters. Clicks therefore arrive from the grid cells,
 * not from the group rows.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.adapter.BaseLoadAdapter;
import com.talvalix.mytaxirealtimemeterdisplay.ui.bean.TaxiFeeCityListBean;

public class TaxiFeeCityListAdapter extends BaseLoadAdapter<TaxiFeeCityListBean.CityListDTO> {


    private OnItemClickListener mOnItemClickListener;

    public TaxiFeeCityListAdapter(OnItemClickListener onItemClickListener) {
        super(R.layout.item_taxi_fee_city_list);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaxiFeeCityListBean.CityListDTO cityListDTO) {

        holder.setText(R.id.tv_key, cityListDTO.k);
        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's entries.
        TaxiFeeCityListChildAdapter adapter = new TaxiFeeCityListChildAdapter();
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(cityListDTO.n);
        adapter.setOnItemClickListener(mOnItemClickListener);
    }
}
