/*
 * Shows one saved trip read-only. init reads the RecordBean from the "bean" extra and writes its
 * start and end times, total, formatted duration, distance in km, stored speed, start price,
 * distance charge, wait price and other price into the bound views. Nothing here is recomputed or
 * written back.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.activity;

import com.calbevik.common.util.MathUtil;
import com.calbevik.common.util.ViewUtil;
import com.talvalix.mytaxirealtimemeterdisplay.base.activity.BaseBindActivity;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.ActivityTaxiFeeRecordDetailBinding;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.bean.RecordBean;

public class TaxiFeeRecordDetailActivity extends BaseBindActivity<ActivityTaxiFeeRecordDetailBinding> {
    private RecordBean mRecordBean;

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    protected void init() {
        mRecordBean = (RecordBean) getIntent().getExtras().getSerializable("bean");

        mBinding.tvTimeStart.setText("计价开始时间：" + mRecordBean.startTime);
        mBinding.tvTimeEnd.setText("计价结束时间：" + mRecordBean.endTime);
        mBinding.tvPrice.setText(mRecordBean.priceTotal + "元");

        StringBuilder serviceTimeSb = new StringBuilder();
        int h = 0;
        // Uses the same duration format as the correction screen. For example, 3725 s gives h=1,
        // minute=2, second=5, printed as "01:02:05"; under an hour the format is "MM:SS".
        if (mRecordBean.serviceTime >= 3600) {
            h = mRecordBean.serviceTime / 3600;
        }
        int minute = (mRecordBean.serviceTime % 3600) / 60;
        int second = mRecordBean.serviceTime % 60;
        if (h > 0) {
            if (h < 10) serviceTimeSb.append("0");
            serviceTimeSb.append(h + ":");
        }
        if (minute < 10) serviceTimeSb.append("0");
        serviceTimeSb.append(minute + ":");
        if (second < 10) serviceTimeSb.append("0");
        serviceTimeSb.append(second + "\n服务时长");
        mBinding.tvServiceTime.setText(serviceTimeSb.toString());

        double distanceKm = MathUtil.div(mRecordBean.distanceTotal, 1000);//公里
        StringBuilder distanceSb = new StringBuilder();
        distanceSb.append(ViewUtil.getMoney(distanceKm) + "\n里程(km)");
        mBinding.tvServiceDistance.setText(distanceSb.toString());

        StringBuilder speedSb = new StringBuilder();
        // The speed is shown exactly as saved, without recalculating it from distance and time.
        speedSb.append(mRecordBean.speed + "\n速度(km/h)");
        mBinding.tvServiceSpeed.setText(speedSb.toString());

        mBinding.tvPriceStart.setText(mRecordBean.homeBean.priceStart + "元");
        // distancePrice is the total charge for the distance beyond the start distance, fixed when
        // the record was saved, not a per-km rate.
        mBinding.tvPriceMileage.setText(mRecordBean.distancePrice + "元");

        mBinding.tvWaitPrice.setText(mRecordBean.waitPrice + "元");
        mBinding.tvOtherPrice.setText(mRecordBean.otherPrice + "元");
    }

}
