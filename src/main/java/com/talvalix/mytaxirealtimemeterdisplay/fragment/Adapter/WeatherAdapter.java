/*
 * Lists a multi-day forecast with one row per day. Each row has the weather text, a low to high
 * temperature range, an icon picked from the weather text, a day label and a month-day date.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.bean.Weather7DayList;
import com.talvalix.mytaxirealtimemeterdisplay.utils.TimeUtil;

import java.util.List;

public class WeatherAdapter extends BaseQuickAdapter<Weather7DayList.Data, BaseViewHolder> {
    public WeatherAdapter(List<Weather7DayList.Data> list) {
        super(R.layout.item_tianqi_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Weather7DayList.Data item) {
        holder.setText(R.id.tv_weather, item.getWeather());
        holder.setText(R.id.tv_temp, item.getLowest() + " - " + item.getHighest());
        // Icon tests run in order: an exact sunny match first, then substrings for cloudy, rain
        // and overcast. Text holding both 多云 and 雨, such as 多云转雨, therefore gets the cloudy icon,
        // and unmatched text also falls back to cloudy.
        if (item.getWeather().equals("晴")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_qingtian);
        } else if (item.getWeather().contains("多云")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_duoyun);
        } else if (item.getWeather().contains("雨")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_yu);
        } else if (item.getWeather().contains("阴")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_yingtian);
        } else {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_duoyun);

        }

        // The first three positions get fixed today, tomorrow and day-after labels, and every
        // later row uses the item's own week text.
        if (getItemPosition(item) == 0) {
            holder.setText(R.id.tv_week, "今天   ");

        } else if (getItemPosition(item) == 1) {
            holder.setText(R.id.tv_week, "明天   ");

        } else if (getItemPosition(item) == 2) {
            holder.setText(R.id.tv_week, "后天   ");

        } else {
            holder.setText(R.id.tv_week, item.getWeek());
        }
        holder.setText(R.id.tv_time, TimeUtil.getMDDay(item.getDate()));

    }
}
