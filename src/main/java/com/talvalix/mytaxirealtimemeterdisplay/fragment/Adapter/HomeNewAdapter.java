/*
 * Renders each saved fare scheme as a card. The title joins the city name to a day or night label,
 * and the body lists the start price, the mileage price and the start distance on three lines.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbevik.common.util.ViewUtil;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;

public class HomeNewAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {


    public HomeNewAdapter() {
        super(R.layout.item_home_new);
        // Only these two views raise child clicks, which HomeNewFragment tells apart by id.
        addChildClickViewIds(R.id.iv_more, R.id.tv_start);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean item) {
        // A dayType of 0 gives the day label, and any other value gives the night label.
        holder.setText(R.id.tv_name, item.cityName + "-" + (item.dayType == 0 ? "白天" : "夜晚"));
        StringBuilder sb = new StringBuilder();
        sb.append("起步价：").append(ViewUtil.getMoney(item.priceStart)).append("元").append("\n")
                .append("里程价：").append(ViewUtil.getMoney(item.priceMileage)).append("元").append("\n")
                .append("起步里程：").append(ViewUtil.getMoney(item.distanceStart)).append("公里");
        holder.setText(R.id.tv_content, sb.toString());
    }
}
