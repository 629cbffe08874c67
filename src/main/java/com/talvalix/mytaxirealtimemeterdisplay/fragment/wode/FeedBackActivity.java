/*
 * Collects feedback text and a contact value, checks that both are non-empty, and posts them with
 * app-wide identifiers as JSON to a feedback endpoint. setFeedBackInfo shows a progress dialog
 * before the request and both callbacks dismiss it; the screen closes only when the server returns
 * code 0.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.wode;

import android.view.View;
import android.widget.EditText;

import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.ToastUtil;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.utils.OnMultiClickListener;

import java.util.HashMap;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {

    private EditText edFeedBack,edPhone;

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        edFeedBack=fvbi(R.id.et_feedback);
        edPhone=fvbi(R.id.et_phone);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fvbi(R.id.btn_submit).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Content is checked before contact, so when both are empty only the content
                // prompt appears; isEmpty does not trim, so text made only of spaces passes.
                if (!edFeedBack.getText().toString().isEmpty()){
                    if (!edPhone.getText().toString().isEmpty()){
                        setFeedBackInfo(edFeedBack.getText().toString(),edPhone.getText().toString());
                    }else {
                        ToastUtil.showShortToast("请输入联系方式");
                    }
                }else {
                    ToastUtil.showShortToast("请先输入反馈内容~");
                }
            }
        });
    }

    @Override
    protected void setData() {

    }

    private void setFeedBackInfo(String feedbackContent,String tel){
        // Values go into a map that JsonUtil serializes as the request body; oaid, channel and
        // weishiAppId come from LCAppcation statics as they stand at submit time.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedbackContent",feedbackContent);
        map.put("tel",tel);
        map.put("oaid", LCAppcation.oaid);
        map.put("channel",LCAppcation.channelName);
        map.put("weishiAppId",LCAppcation.weishiAppId);
        showDialog();
        HttpBuiler.postString("https://center.feedback.example/center-api/appUserFeedback/add")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismissing first in each callback keeps the dialog from staying up after
                        // the request ends, whichever way it ends.
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }
                    @Override
                    public void onResponse(PublicData publicData, int id) {
                        dissmiss();
                        // The server message is shown for any parsed response; a nonzero code
                        // leaves the form open with the typed text so it can be sent again.
                        ToastUtil.showShortToast(publicData.getMsg());
                        if (publicData.getCode()==0){
                            finish();
                        }
                    }
                });
    }

}
