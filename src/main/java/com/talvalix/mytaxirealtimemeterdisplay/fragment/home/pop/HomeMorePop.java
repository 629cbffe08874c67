package com.talvalix.mytaxirealtimemeterdisplay.fragment.home.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.calbevik.common.dialog.DialogBuilder;
import com.calbevik.common.net.JsonUtil;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.bean.EventBusBean;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeAddActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with edit and delete actions for one fare rule. Call setNewData before showing it, because
 * both actions use mItem and mPosition.
 */
public class HomeMorePop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;

    private MMKV mKV;

    private HomeBean mItem;
    private int mPosition;

    public HomeMorePop(Context context) {
        super(context);
        mContext = context;
        mKV = MMKV.defaultMMKV();
        setContentView(R.layout.pop_home_more);
        setBackground(null);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.tv_del).setOnClickListener(this);
    }

    /**
     * position is the index in display order (newest first), the reverse of the order stored under
     * "home"; delete maps it back to the stored index.
     */
    public void setNewData(HomeBean item, int position) {
        mItem = item;
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the popup does not stay over the editor or the confirm dialog.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_edit) {
            TaxiFeeAddActivity.open(mContext, mItem);
        } else if (id == R.id.tv_del) {
            DialogBuilder.create(mContext).setDialogType(false).setMessage("确认删除？").setNegativeButton(null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The list is read again from storage and the display index is turned into
                    // the stored one (oldest first). If the stored list changed after setNewData, a
                    // different entry is removed or the index is out of range.
                    String json = mKV.getString("home", "");
                    List<HomeBean> list = JsonUtil.jsonToList(json, HomeBean.class);
                    list.remove(list.size() - 1 - mPosition);
                    json = JsonUtil.toJson(list);
                    mKV.putString("home", json);
                    // Type 1 tells subscribers that the "home" list changed. Type 2 is used for
                    // the "record" list.
                    EventBus.getDefault().post(new EventBusBean(1));
                }
            }).build().show();
        }
    }
}
