/*
 * Runs a taxi meter screen. The start button is gated by a location permission request and toggles
 * between running and paused. StartTimeUtil ticks drive onTime, and network location fixes add
 * metres in onLocationChanged. Both paths feed setDistance, which recomputes distance, speed,
 * mileage fee, time fee and total from the shared fields mServiceTime and mDistanceTotal and the
 * tariff in mHomeBean. Ending the trip snapshots these fields into a RecordBean, appends it to the
 * JSON list kept in MMKV under "record", posts an EventBus event and shows the total; the
 * correction button passes the same kind of snapshot to TaxiFeeCorrectionActivity instead.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.calbevik.common.dialog.DialogBuilder;
import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.DateUtil;
import com.calbevik.common.util.MathUtil;
import com.calbevik.common.util.ToastUtil;
import com.calbevik.common.util.ViewUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.activity.BaseBindActivity;
import com.talvalix.mytaxirealtimemeterdisplay.bean.EventBusBean;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.ActivityTaxiFeeStartBinding;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.bean.RecordBean;
import com.talvalix.mytaxirealtimemeterdisplay.permission.PermissionDescription;
import com.talvalix.mytaxirealtimemeterdisplay.ui.helper.StartTimeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaxiFeeStartActivity extends BaseBindActivity<ActivityTaxiFeeStartBinding> implements View.OnClickListener, StartTimeUtil.onTimeListener {
    /**
     * Ties the launch of the correction screen to onActivityResult, so only a result for that
     * launch can close this screen.
     */
    private final static int REQUEST_CODE = 1;
    private MMKV mKV;
    private HomeBean mHomeBean;
    /**
     * 服务时长，单位秒
     */
    private int mServiceTime;
    /**
     * 服务距离，单位m
     */
    private double mDistanceTotal;
    /**
     * 速度，单位km/h
     */
    private int mSpeed;
    /**
     * 位置管理器
     */
    private LocationManager mLocationManager;
    /**
     * 当前位置-纬度
     */
    private double mCurrentLat;
    /**
     * 当前位置-经度
     */
    private double mCurrentLng;
    /**
     * 里程价
     */
    private double mDistancePrice;
    /**
     * 时长价
     */
    private double mTimePrice;

    private StartTimeUtil mStartTimeUtil;
    private String mStartTime;

    @Override
    protected void init() {
        // The tariff comes from the extras key "bean"; init assumes both the extras and the bean
        // exist, because setDistance dereferences mHomeBean on its first call just below.
        mHomeBean = (HomeBean) getIntent().getExtras().getSerializable("bean");
        mKV = MMKV.defaultMMKV();
        // The tag holds the running state as a Boolean: false means not started or paused. The
        // permission callback casts it and flips it on each granted press.
        mBinding.tvStart.setTag(false);
        mBinding.tvPrice.setText("未开始");

        mBinding.tvTravelCorrection.setOnClickListener(this);
        mBinding.tvFinish.setOnClickListener(this);
        mBinding.tvStart.setOnClickListener(this);

        // Rendering time 0 also runs setDistance, so the distance, speed and fee labels are filled
        // from the tariff before the first tick.
        onTime(0);
        setDistance();


        mBinding.tvPriceStart.setText(ViewUtil.getMoney(mHomeBean.priceStart) + "元");
        mBinding.tvPriceMileage.setText("0.00元");
        mBinding.tvPriceWaite.setText("0.00元");
        mBinding.tvPriceOther.setText("0.00元");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_travel_correction) {
            Bundle bundle = new Bundle();
            // The snapshot is built at click time, so its end time and prices reflect the moment
            // the correction screen opens.
            bundle.putSerializable("bean", getRecordBean());
            toClass(TaxiFeeCorrectionActivity.class, bundle, REQUEST_CODE);

        } else if (id == R.id.tv_finish) {
            // The label decides the behaviour: the permission callback sets it to 结束 on the first
            // start, and from then on finishing asks for confirmation and saves the trip.
            String text = ViewUtil.getText(mBinding.tvFinish);
            // 如果是退出，则直接退出页面
            if (TextUtils.equals(text, "退出")) {
                finish();
                return;
            }
            // 点击结束，确认后保存行程
            DialogBuilder.create(TaxiFeeStartActivity.this)
                    .setDialogType(false)
                    .setTitle("确认结束")
                    .setMessage("是否结束当前计价，结束后行程将自动保存到行程记录")
                    .setNegativeButton(null)
                    .setPositiveButton("结束计价", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            postData();
                        }
                    })
                    .build()
                    .show();

        } else if (id == R.id.tv_start) {
            // 权限申请
            getLocationPermission();

        }
    }

    //region 位置信息监听
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // 获取当前经纬度
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            // 经纬度为0，表示第一次进入，只获取经纬度
            if (mCurrentLat == 0 && mCurrentLng == 0) {
                mCurrentLat = latitude;
                mCurrentLng = longitude;
                return;
            }

            // 计算与上一次位置之间的距离，并累计到总里程
            Location currentLocation = new Location("currentLocation");
            currentLocation.setLatitude(latitude);
            currentLocation.setLongitude(longitude);
            Location previousLocation = new Location("previousLocation");
            previousLocation.setLatitude(mCurrentLat);
            previousLocation.setLongitude(mCurrentLng);
            // distanceTo gives the straight-line distance in metres; two fixes 0.001 degrees of
            // latitude apart add roughly 111 m.
            float distanceTo = currentLocation.distanceTo(previousLocation);
            mCurrentLat = latitude;
            mCurrentLng = longitude;
            // The total only ever grows here and is never reset in this class, so pauses keep the
            // distance already covered.
            mDistanceTotal += distanceTo;
            setDistance();
        }

        @Override
        public void onProviderDisabled(String provider) {
            ToastUtil.showShortToast("请打开你的定位服务开关");

        }

        @Override
        public void onProviderEnabled(String provider) {
        }
    };
    //endregion

    @Override
    public void onTime(int value) {
        // The value is stored as the service time in seconds, which setDistance and getRecordBean
        // read.
        mServiceTime = value;
        int hour = 0;
        if (value >= 3600) {
            hour = value / 3600;
        }
        // Example: 3725 s gives hour 1, minute 2, second 5, shown as 01:02:05. Below one hour the
        // hour part is left out, so 125 s shows as 02:05.
        int minute = value % 3600 / 60;
        int seconde = value % 60;

        StringBuilder timeBuild = new StringBuilder();
        if (hour > 0) {
            if (hour < 10) {
                timeBuild.append("0");
            }
            timeBuild.append(hour + ":");
        }
        if (minute < 10) {
            timeBuild.append("0");
        }
        timeBuild.append(minute + ":");

        if (seconde < 10) {
            timeBuild.append("0");
        }
        timeBuild.append(seconde).append("\n").append("服务时长");

        mBinding.tvServiceTime.setText(timeBuild.toString());
        // Each tick reprices the trip, so the time fee rises even when no location fix arrives.
        setDistance();
    }

    /**
     * 获取位置
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onLocation() {
        // Returns without requesting anything unless at least one of fine or coarse location is
        // granted; either one is enough.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The manager is fetched once and reused across pauses; onDestroy removes the listener and
        // clears it.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
        }
        // Updates come from the network provider, at most one per 1000 ms and only after moving at
        // least 10 m, so a short city trip is counted too.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, mLocationListener);

    }

    /**
     * Prices are recomputed here, which runs at start, on each timer tick and on each location
     * update.
     */
    private void setDistance() {
        //---------------------------设置价格布局---------------------------
        double distance = MathUtil.div(mDistanceTotal, 1000.0);
        StringBuilder distanceService = new StringBuilder();
        distanceService.append(ViewUtil.getMoney(distance)).append("\n").append("里程(km)");
        mBinding.tvServiceDistance.setText(distanceService.toString());


        // Example: 1500 m after 300 s gives 1.5 km over 0.0833 h, which is 18 km/h after the int
        // cast truncates it. At 0 s the division is skipped and mSpeed keeps its last value, which
        // is 0 at start.
        double serviceHours = MathUtil.div(mServiceTime, 3600.0);
        double serviceMinute = MathUtil.div(mServiceTime, 60.0);
        if (serviceHours != 0) {
            mSpeed = (int) MathUtil.div(distance, serviceHours);
        }
        StringBuilder serviceSpeed = new StringBuilder();
        serviceSpeed.append(mSpeed + "").append("\n").append("速度(km/h)");
        mBinding.tvServiceSpeed.setText(serviceSpeed.toString());

        //---------------------------设置里程价格---------------------------
        double extraKm = distance - mHomeBean.distanceStart;
        if (extraKm > 0) {
            mDistancePrice = MathUtil.mul(Math.ceil(extraKm), mHomeBean.priceMileage);
        }
        mBinding.tvPriceMileage.setText(mDistancePrice + "元");


        //---------------------------设置时长价格---------------------------
        double extraMinutes = serviceMinute - mHomeBean.timeFree;
        if (extraMinutes > 0) {
            mTimePrice = MathUtil.mul((int) Math.ceil(extraMinutes), mHomeBean.timePrice);
        }
        mBinding.tvPriceWaite.setText(mTimePrice + "元");

        //---------------------------设置总价---------------------------
        mBinding.tvPrice.setText(getPriceTotal() + "元");

    }

    /**
     * 获取定位权限
     */
    private void getLocationPermission() {
        // 申请精确定位与大致定位权限
        XXPermissions.with(this)
                .description(new PermissionDescription())
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(final List<IPermission> grantedList, final List<IPermission> deniedList) {
                        // 没有被拒绝的权限时，切换开始/暂停状态
                        if (deniedList.isEmpty()) {
                            // The start time is set on the first start only; pause and resume keep it.
                            if (mStartTime == null) mStartTime = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                            // The tag is read before it is flipped, so true means the meter was
                            // running and this press pauses it. If any permission is denied, none
                            // of this runs and the state stays unchanged.
                            boolean isStart = (boolean) mBinding.tvStart.getTag();

                            // After the first granted start, the finish button ends and saves the
                            // trip instead of exiting, and the correction button appears.
                            mBinding.tvFinish.setText("结束");
                            mBinding.tvTravelCorrection.setVisibility(View.VISIBLE);
                            // One instance is created on the first start, and the same instance is
                            // paused and started again afterwards.
                            if (mStartTimeUtil == null) {
                                mStartTimeUtil = new StartTimeUtil(TaxiFeeStartActivity.this);
                            }

                            if (isStart) {
                                mBinding.tvStart.setText("继续");
                                mStartTimeUtil.pauseTime();
                                // No fix counts while paused; the first one after continuing only
                                // sets the position again.
                                if (mLocationManager != null) mLocationManager.removeUpdates(mLocationListener);
                                mCurrentLat = mCurrentLng = 0;
                            } else {
                                mBinding.tvStart.setText("暂停");
                                mStartTimeUtil.startTime();
                            }
                            mBinding.tvStart.setTag(!isStart);

                            // Location updates are requested again on each start and continue.
                            if (!isStart) onLocation();
                        }
                    }
                });
    }

    /**
     * 获取总金额
     */
    private double getPriceTotal() {
        // The total is start price plus mileage fee plus time fee, so 10 + 4 + 3 gives 17. The
        // other price is not added, which matches otherPrice being 0 in the record.
        double priceTotal = MathUtil.add(mHomeBean.priceStart, mDistancePrice);
        return MathUtil.add(priceTotal, mTimePrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is released here, and the field is cleared so it is not used again.
        if (mStartTimeUtil != null) {
            mStartTimeUtil.onDestroy();
            mStartTimeUtil = null;
        }
        // Removing the listener stops location callbacks, which would otherwise keep updating the
        // views of a destroyed screen.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
            mLocationManager = null;
        }
    }

    /**
     * 保存行程记录并显示计价金额
     */
    private void postData() {
        // Pauses the timer before the snapshot is taken. This depends on mStartTimeUtil existing;
        // the permission callback creates it at the same point where the finish label becomes 结束,
        // and that label is what leads here.
        mStartTimeUtil.pauseTime();
        RecordBean bean = getRecordBean();

        // The whole list is read, the new trip is appended at the end, and the full list is
        // written back under the same key.
        String jsonRecord = mKV.getString("record", "");
        List<RecordBean> beanList = JsonUtil.jsonToList(jsonRecord, RecordBean.class);
        beanList.add(bean);
        String jsonTotal = JsonUtil.toJson(beanList);
        mKV.putString("record", jsonTotal);

        EventBus.getDefault().post(new EventBusBean(2));
        DialogBuilder.create(TaxiFeeStartActivity.this)
                .setDialogType(true)
                .setTitle("计价金额")
                .setMessage("金额：" + bean.priceTotal + "元")
                .setNegativeButton(null)
                .setPositiveButton("结束计价", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The trip is stored before this dialog is shown; this button only closes
                        // the screen.
                        finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * 获取行程对象
     */
    private RecordBean getRecordBean() {
        RecordBean bean = new RecordBean();
        // The id and end time both come from the current time at the moment the snapshot is built.
        bean.id = DateUtil.getCurTimeLong();
        bean.startTime = mStartTime;
        bean.endTime = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        bean.priceTotal = getPriceTotal();
        bean.serviceTime = mServiceTime;
        bean.distanceTotal = mDistanceTotal;
        bean.speed = mSpeed;
        bean.distancePrice = mDistancePrice;
        bean.waitPrice = mTimePrice;
        // Fixed at 0, matching the 0.00元 label set in init and its absence from getPriceTotal.
        bean.otherPrice = 0;
        // The tariff is attached so the saved record carries the rates it was priced with.
        bean.homeBean = mHomeBean;

        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the correction screen confirms, this screen closes too.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                finish();
            }
        }
    }
}
