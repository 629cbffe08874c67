/*
 * Shows each finished trip record as a row with the scheme title, total fare, distance in
 * kilometres and end time. The title uses the same city and day or night format as HomeNewAdapter.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbevik.common.util.MathUtil;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.bean.RecordBean;

public class RecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordBean item) {
        // A record whose homeBean is null gets an empty name, not the one a recycled row last held.
        if (item.homeBean != null) {
            holder.setText(R.id.tv_name, item.homeBean.cityName + "-" + (item.homeBean.dayType == 0 ? "白天" : "夜晚"));
        } else {
            holder.setText(R.id.tv_name, "");
        }
        holder.setText(R.id.tv_price, "金额：" + item.priceTotal + "元");
        // distanceTotal is divided by 1000 before the km suffix is added, so it is held in metres.
        holder.setText(R.id.tv_distance, "里程：" + MathUtil.div(item.distanceTotal, 1000.0) + "km");
        holder.setText(R.id.tv_time, item.endTime);
    }
}
