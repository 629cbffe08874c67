/*
 * Fills a self-rendered native ad layout from the ad's material and gathers the views that should
 * react to clicks. bindSelfRenderView looks up each text view and passes it to setText, which
 * hides empty fields and adds shown ones to a shared click list. It then places the media view in
 * the image frame. The click list, the call-to-action view and the close view are finally stored
 * in the prepare info that the caller hands to the SDK.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ad.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.talvalix.mytaxirealtimemeterdisplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染原生广告：把素材填入自渲染布局的 native_ad_* 控件，并登记可点击的控件。
 */
public class SelfRenderViewUtil {

    /**
     * Views missing from the given layout are skipped. Title, description, call-to-action and the
     * image area take the ad's clicks; the close view goes to the dislike callback; the
     * call-to-action is also registered as the CTA view.
     */
    public static void bindSelfRenderView(Context context, ATNativeMaterial adMaterial, View selfRenderView, ATNativePrepareInfo nativePrepareInfo) {
        // Filled by setText and by the image-area check. A hidden field never joins it, so an ad
        // with no description leaves that area unclickable.
        List<View> clickViewList = new ArrayList<>();

        TextView titleView = selfRenderView.findViewById(R.id.native_ad_title);
        setText(titleView, adMaterial.getTitle(), clickViewList);

        TextView descView = selfRenderView.findViewById(R.id.native_ad_desc);
        setText(descView, adMaterial.getDescriptionText(), clickViewList);

        TextView ctaView = selfRenderView.findViewById(R.id.native_ad_install_btn);
        setText(ctaView, adMaterial.getCallToActionText(), clickViewList);

        TextView fromView = selfRenderView.findViewById(R.id.native_ad_from);
        if (fromView != null) {
            fromView.setText(adMaterial.getAdFrom());
            // The source label is set even when empty, but it is then hidden. Unlike the other
            // texts it never joins the click list.
            fromView.setVisibility(TextUtils.isEmpty(adMaterial.getAdFrom()) ? View.GONE : View.VISIBLE);
        }

        // 主图：素材视图放入 native_ad_image，整个图片区域可点击
        FrameLayout imageView = selfRenderView.findViewById(R.id.native_ad_image);
        if (imageView != null) {
            // The frame is cleared first, so a reused layout never keeps the previous ad's media
            // view beside the new one.
            imageView.removeAllViews();
            imageView.addView(adMaterial.getAdMediaView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        View contentArea = selfRenderView.findViewById(R.id.native_ad_content_image_area);
        if (contentArea != null) {
            clickViewList.add(contentArea);
        }

        View closeView = selfRenderView.findViewById(R.id.native_ad_close);

        nativePrepareInfo.setClickViewList(clickViewList);
        // ctaView is passed as found and is null when the layout lacks that id. When shown, it is
        // also in the click list.
        nativePrepareInfo.setCtaView(ctaView);
        nativePrepareInfo.setCloseView(closeView);
    }

    /**
     * A null view does nothing. Empty or null text hides the view and leaves it unclickable.
     * Otherwise the text is shown and the view joins clickViewList.
     */
    private static void setText(TextView view, String text, List<View> clickViewList) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        clickViewList.add(view);
    }
}
