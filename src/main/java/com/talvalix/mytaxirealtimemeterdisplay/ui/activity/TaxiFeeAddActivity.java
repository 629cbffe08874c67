/*
 * Adds a new taxi fare rule or edits an existing one, and saves the whole rule list to MMKV.
 * open() passes an optional HomeBean, and init() uses it to fill the form. Tapping the name field
 * opens the city picker, whose result lands in onActivityResult. Save checks every field and then
 * starts a rewarded video with id 51. Only rewardedSuccess writes: it merges the rule into the
 * JSON list under PARAM_HOME, posts EventBusBean(1) and finishes.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.DateUtil;
import com.calbevik.common.util.NumberUtil;
import com.calbevik.common.util.ToastUtil;
import com.calbevik.common.util.ViewUtil;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.activity.BaseBindActivity;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.reward.IRewardedVideoAdView;
import com.talvalix.mytaxirealtimemeterdisplay.bean.EventBusBean;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.ActivityTaxiFeeAddBinding;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;
import com.talvalix.mytaxirealtimemeterdisplay.ui.UIValue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的出租车计费 - 新增计费规则
 */
public class TaxiFeeAddActivity extends BaseBindActivity<ActivityTaxiFeeAddBinding> implements IRewardedVideoAdView, View.OnClickListener {

    /**
     * Request code for the city picker; onActivityResult only accepts results carrying this code.
     */
    private static final int REQUEST_CODE = 1;
    private MMKV mKV;
    /**
     * Null when adding a rule; when editing, it holds the rule whose id is kept on save.
     */
    private HomeBean mHomeBean;


    @Override
    protected void init() {
        // Day is the default; the edit branch below overrides it from dayType.
        mBinding.rbDay.setChecked(true);

        mHomeBean = (HomeBean) getIntent().getSerializableExtra(UIValue.PARAM_BEAN);
        if (mHomeBean != null) {
            mBinding.etName.setText(mHomeBean.cityName);
            // A dayType of 0 means day and 1 means night; rewardedSuccess writes them back the
            // same way.
            mBinding.rbDay.setChecked(mHomeBean.dayType == 0);
            mBinding.rbNight.setChecked(mHomeBean.dayType == 1);
            // Appending "" turns each numeric field into text for the input.
            mBinding.etPriceStart.setText(mHomeBean.priceStart + "");
            mBinding.etDistanceStart.setText(mHomeBean.distanceStart + "");
            mBinding.etPriceMileage.setText(mHomeBean.priceMileage + "");
            mBinding.etTimeFree.setText(mHomeBean.timeFree + "");
            mBinding.etTimePrice.setText(mHomeBean.timePrice + "");
        }

        // Opened here and read later in rewardedSuccess, so init must run first.
        mKV = MMKV.defaultMMKV();

        mBinding.etName.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_name) {
            // Starts the city list with REQUEST_CODE; the chosen name comes back in the "city"
            // extra.
            toClass(TaxiFeeCityListActivity.class, REQUEST_CODE);
        } else if (id == R.id.tv_save) {
            // Fields are checked in screen order, and only the first empty one raises a toast.
            // Only emptiness is checked here, not whether the text is a valid number.
            if (TextUtils.isEmpty(ViewUtil.getText(mBinding.etName))) {
                ToastUtil.showLongToast("请输入城市");
            } else if (TextUtils.isEmpty(ViewUtil.getText(mBinding.etPriceStart))) {
                ToastUtil.showLongToast("请输入起步价");
            } else if (TextUtils.isEmpty(ViewUtil.getText(mBinding.etDistanceStart))) {
                ToastUtil.showLongToast("请输入起步里数");
            } else if (TextUtils.isEmpty(ViewUtil.getText(mBinding.etPriceMileage))) {
                ToastUtil.showLongToast("请输入里程价");
            } else if (TextUtils.isEmpty(ViewUtil.getText(mBinding.etTimeFree))) {
                ToastUtil.showLongToast("请输入免费候车时长");
            } else if (TextUtils.isEmpty(ViewUtil.getText(mBinding.etTimePrice))) {
                ToastUtil.showLongToast("请输入候车费");
            } else {
                // Nothing is saved yet; the rule is written only once the video reports success.
                initRewardedVideo(51);
            }
        }
    }

    @Override
    public void rewardedSuccess(int adId, int type) {
        // Reloads the stored list, falling back to an empty string when no rules have been saved
        // yet.
        List<HomeBean> list = JsonUtil.jsonToList(mKV.getString(UIValue.PARAM_HOME, ""), HomeBean.class);

        HomeBean bean = new HomeBean();
        // Keeping the old id lets the replace loop below find the rule. A new rule takes
        // DateUtil.getCurTimeLong() as its id.
        if (mHomeBean != null) {
            bean.id = mHomeBean.id;
        } else {
            bean.id = DateUtil.getCurTimeLong();
        }
        bean.cityName = ViewUtil.getText(mBinding.etName);
        bean.dayType = mBinding.rbDay.isChecked() ? 0 : 1;
        bean.priceStart = ViewUtil.getTextNumber(mBinding.etPriceStart);
        bean.distanceStart = ViewUtil.getTextNumber(mBinding.etDistanceStart);
        bean.priceMileage = ViewUtil.getTextNumber(mBinding.etPriceMileage);
        // Free waiting time is parsed as an int through NumberUtil, while the other numbers use
        // getTextNumber.
        bean.timeFree = NumberUtil.stringToInt(ViewUtil.getText(mBinding.etTimeFree));
        bean.timePrice = ViewUtil.getTextNumber(mBinding.etTimePrice);

        // A new rule is appended. An edit replaces every entry whose id matches; if none matches,
        // the list stays unchanged.
        if (mHomeBean == null) {
            list.add(bean);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == mHomeBean.id) {
                    list.set(i, bean);
                }
            }
        }

        // The whole list is rewritten under the same key that was read above.
        String json = JsonUtil.toJson(list);
        mKV.putString(UIValue.PARAM_HOME, json);

        // Subscribers receive EventBusBean(1) before this screen closes.
        EventBus.getDefault().post(new EventBusBean(1));
        finish();
    }

    /**
     * Pass null to add a rule, or an existing bean to edit it.
     */
    public static void open(Context context, HomeBean homeBean) {
        Intent intent = new Intent(context, TaxiFeeAddActivity.class);
        intent.putExtra(UIValue.PARAM_BEAN, homeBean);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Reads the name the picker put in its "city" extra.
            String city = data.getStringExtra("city");
            mBinding.etName.setText(city);
        }
    }

    /**
     * Empty, so a failed video leaves the stored list untouched.
     */
    @Override
    public void rewardedFail(int adId, int type) {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }
}
