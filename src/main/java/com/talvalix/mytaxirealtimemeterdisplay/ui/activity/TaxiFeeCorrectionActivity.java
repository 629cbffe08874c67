/*
 * Lets the driver correct a finished trip's service time and distance before it is saved, and
 * shows the resulting fare. init loads the passed RecordBean into the edit fields. Every change to
 * the time or distance field reruns setViewData, which redraws time, distance and speed and stores
 * the distance charge in mDistancePrice and the speed in mSpeed. Saving builds a new RecordBean
 * from the fields and those two values, appends it to the JSON list kept under "record" in MMKV,
 * posts EventBus code 2, and shows the total in a dialog whose button finishes with RESULT_OK.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calbevik.common.dialog.DialogBuilder;
import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.DateUtil;
import com.calbevik.common.util.MathUtil;
import com.calbevik.common.util.NumberUtil;
import com.calbevik.common.util.ViewUtil;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.activity.BaseBindActivity;
import com.talvalix.mytaxirealtimemeterdisplay.bean.EventBusBean;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.ActivityTaxiFeeCorrectionBinding;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.bean.RecordBean;
import com.talvalix.mytaxirealtimemeterdisplay.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaxiFeeCorrectionActivity extends BaseBindActivity<ActivityTaxiFeeCorrectionBinding> implements View.OnClickListener, TextWatcher {
    private MMKV mKV;
    private RecordBean mRecordBean;

    /**
     * Only setViewData writes these two values, and getPriceTotal and getRecordBean read them, so
     * they reflect the last successful recompute.
     */
    private double mDistancePrice;
    private int mSpeed;

    @Override
    protected void init() {
        mRecordBean = (RecordBean) getIntent().getExtras().getSerializable("bean");
        mKV = MMKV.defaultMMKV();

        mBinding.tvFinish.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);

        // serviceTime is in seconds and is shown rounded up to whole minutes, never below 1: 61 s
        // gives 2, and 0 s gives 1.
        int minutes = (int) Math.ceil(mRecordBean.serviceTime / 60.0);
        mBinding.etServiceTime.setText((minutes < 1 ? 1 : minutes) + "");

        // distanceTotal is in metres and is shown in kilometres.
        mBinding.etDistanceTotal.setText(ViewUtil.getMoney(MathUtil.div(mRecordBean.distanceTotal, 1000)));
        mBinding.etWaitPrice.setText(mRecordBean.waitPrice + "");
        mBinding.etOtherPrice.setText(mRecordBean.otherPrice + "");
        // This first run fills the summary views and mDistancePrice before any edit. The listeners
        // are attached only afterwards, so the setText calls above do not each trigger a
        // recompute.
        setViewData();

        mBinding.etServiceTime.addTextChangedListener(this);
        mBinding.etDistanceTotal.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.tv_save:
                postData();
                break;
        }
    }

    private void setViewData() {

        // The minutes field is converted back to seconds, so the second part printed below is
        // always 0.
        int serviceTime = NumberUtil.stringToInt(ViewUtil.getText(mBinding.etServiceTime)) * 60;
        double distanceTotal = ViewUtil.getTextNumber(mBinding.etDistanceTotal) * 1000;
        // A time of zero or less, including empty or non-numeric input if stringToInt yields 0,
        // leaves the views and both derived fields at their previous values.
        if (serviceTime <= 0) return;
        StringBuilder serviceTimeSb = new StringBuilder();
        int h = 0;
        // Hours appear only from one hour up. For example, 4500 s gives h=1 and minute=15, printed
        // as "01:15:00"; under an hour the format is "MM:SS".
        if (serviceTime >= 3600) {
            h = serviceTime / 3600;
        }
        int minute = (serviceTime % 3600) / 60;
        int second = serviceTime % 60;
        if (h > 0) {
            if (h < 10) serviceTimeSb.append("0");
            serviceTimeSb.append(h + ":");
        }
        if (minute < 10) serviceTimeSb.append("0");
        serviceTimeSb.append(minute + ":");
        if (second < 10) serviceTimeSb.append("0");
        serviceTimeSb.append(second + "\n服务时长");
        mBinding.tvServiceTime.setText(serviceTimeSb.toString());

        double distanceKm = MathUtil.div(distanceTotal, 1000);//公里
        StringBuilder distanceSb = new StringBuilder();
        distanceSb.append(ViewUtil.getMoney(distanceKm) + "\n里程(km)");
        mBinding.tvServiceDistance.setText(distanceSb.toString());

        //超过起步公里，则加计费里程
        double extraKm = distanceKm - mRecordBean.homeBean.distanceStart;
        // Every started km beyond the start distance is charged. For example, with a 3 km start
        // distance and 4.2 km driven, ceil(1.2) = 2, so 2 × priceMileage; within it, nothing.
        mDistancePrice = extraKm > 0 ? MathUtil.mul(Math.ceil(extraKm), mRecordBean.homeBean.priceMileage) : 0;

        // Speed is kilometres divided by hours, truncated to an int. For example, 6 km in 1800 s
        // is 0.5 h, which gives 12 km/h.
        if (MathUtil.div(serviceTime, 3600) != 0) {
            mSpeed = (int) MathUtil.div(distanceKm, MathUtil.div(serviceTime, 3600));
        }
        StringBuilder speedSb = new StringBuilder();
        speedSb.append(mSpeed + "\n速度(km/h)");
        mBinding.tvServiceSpeed.setText(speedSb.toString());

        LogUtil.info(getPriceTotal() + "ddddddd");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the time and distance fields have this listener. The wait and other price fields
        // are read directly when the total is computed.
        setViewData();
    }

    /**
     * The total is start price + distance charge + wait price + other price. For example, 10 + 4 +
     * 2 + 0 gives 16.
     */
    private double getPriceTotal() {
        double priceTotal = MathUtil.add(mRecordBean.homeBean.priceStart, mDistancePrice);
        priceTotal = MathUtil.add(priceTotal, ViewUtil.getTextNumber(mBinding.etWaitPrice));
        return MathUtil.add(priceTotal, ViewUtil.getTextNumber(mBinding.etOtherPrice));
    }

    private void postData() {
        RecordBean bean = getRecordBean();
        String jsonRecord = mKV.getString("record", "");
        // The stored list is read, extended and written back whole.
        List<RecordBean> list = JsonUtil.jsonToList(jsonRecord, RecordBean.class);
        // The corrected trip is added as a new entry. This method removes nothing already stored,
        // including the record this screen was opened with.
        list.add(bean);
        String jsonTotal = JsonUtil.toJson(list);
        mKV.putString("record", jsonTotal);

        // Other screens subscribed to EventBus receive code 2 once the record has been written.
        EventBus.getDefault().post(new EventBusBean(2));
        DialogBuilder.create(TaxiFeeCorrectionActivity.this)
                .setDialogType(true)
                .setTitle("计价金额")
                .setMessage("金额：" + bean.priceTotal + "元")
                .setNegativeButton(null)
                .setPositiveButton("结束计价", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * The time and distance come from the edit fields, converted back to seconds and metres. The
     * start and end times and homeBean are taken from the passed record, and the id is the current
     * time.
     */
    private RecordBean getRecordBean() {
        RecordBean bean = new RecordBean();
        bean.id = DateUtil.getCurTimeLong();
        bean.startTime = mRecordBean.startTime;
        bean.endTime = mRecordBean.endTime;
        bean.priceTotal = getPriceTotal();
        bean.serviceTime = NumberUtil.stringToInt(ViewUtil.getText(mBinding.etServiceTime)) * 60;
        bean.distanceTotal = ViewUtil.getTextNumber(mBinding.etDistanceTotal) * 1000;
        bean.speed = mSpeed;
        bean.distancePrice = mDistancePrice;
        bean.waitPrice = ViewUtil.getTextNumber(mBinding.etWaitPrice);
        bean.otherPrice = ViewUtil.getTextNumber(mBinding.etOtherPrice);
        bean.homeBean = mRecordBean.homeBean;
        return bean;
    }

}
