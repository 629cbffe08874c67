/*
 * RecyclerView adapter that adds load-more support and a single state view for the loading, empty
 * and error states. Each show method calls setStateView with a fixed message and icon. That view
 * is built once, registered as the adapter's empty view, and then only updated. Taps on it reach
 * an OnClickStateViewListener, but only in the empty and error states.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbevik.common.util.ViewUtil;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.R;

/**
 * 带有空页面的适配器
 */
public abstract class BaseLoadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    /**
     * State codes passed to setStateView; only EMPTY and ERROR reach the click listener.
     */
    public static final int VIEW_STATE_LOADING = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_ERROR = 3;


    private boolean mIsLoadMoreCanUse = true;
    private boolean mIsNeedEmptyView = true;
    /**
     * Created on the first setStateView call and reused afterwards, together with mErrorText
     * inside it.
     */
    private View mEmptyView;
    private TextView mErrorText;
    private Integer mEmptyBgColor;

    private OnClickStateViewListener mOnStateViewListener;

    public BaseLoadAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * With load more enabled, the module is set to load automatically; passing false only records
     * the flag.
     */
    public BaseLoadAdapter(int layoutResId, boolean isLoadMoreCanUse) {
        this(layoutResId);
        mIsLoadMoreCanUse = isLoadMoreCanUse;
        if (mIsLoadMoreCanUse) {
            getLoadMoreModule().setAutoLoadMore(true);
        }
    }


    /**
     * Empties the adapter's own list in place and then refreshes every row.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    public void setLoadMoreCanUse(boolean canUse) {
        mIsLoadMoreCanUse = canUse;
    }

    public boolean isLoadMoreCanUse() {
        return mIsLoadMoreCanUse;
    }

    /**
     * 设置是否需要空界面
     *
     * @param isNeedEmptyView
     */
    public void setNeedEmptyView(boolean isNeedEmptyView) {
        mIsNeedEmptyView = isNeedEmptyView;
    }

    /**
     * 加载失败
     */
    public void showErrorView() {
        showErrorView("网络请求失败，请稍后重试");
    }

    /**
     * 加载失败
     */
    public void showErrorView(String tip) {
        setStateView(tip, R.mipmap.ui_ic_empty, VIEW_STATE_ERROR);
    }

    /**
     * 加载无数据
     */
    public void showEmptyView() {
        setStateView("暂无数据", R.mipmap.ui_ic_empty, VIEW_STATE_EMPTY);
    }

    /**
     * 加载中
     */
    public void showLoadingView() {
        setStateView("加载中...", R.mipmap.ui_ic_empty, VIEW_STATE_LOADING);
    }

    public void setStateView(String tip, int drawableResID, final int state) {
        // When empty views are turned off, every show call returns here without creating any view.
        if (!mIsNeedEmptyView) {
            return;
        }
        RecyclerView recyclerView = getRecyclerView();

        // Before the adapter is attached there is no RecyclerView, so the application context is
        // used for inflating.
        Context context = recyclerView == null ? LCAppcation.getInstance() : recyclerView.getContext();
        if (mEmptyView == null) {
            // Inflated against the RecyclerView to get layout params but not attached to it;
            // setEmptyView hands it to the adapter.
            mEmptyView = LayoutInflater.from(context).inflate(R.layout.ui_base_empty_view, recyclerView, false);
            if (mEmptyBgColor != null) {
                mEmptyView.setBackgroundColor(mEmptyBgColor);
            }
            mErrorText = mEmptyView.findViewById(R.id.error_text);
            setEmptyView(mEmptyView);
        }

        // The listener is replaced on every call, so a tap reports the state shown last; a tap
        // while loading is ignored.
        mErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state == VIEW_STATE_EMPTY || state == VIEW_STATE_ERROR) {
                    if (mOnStateViewListener != null) {
                        mOnStateViewListener.onClick(state);
                    }
                }
            }
        });

        mErrorText.setText(tip);
        // -1 selects the default empty icon.
        if (drawableResID == -1) {
            drawableResID = R.mipmap.ui_ic_empty;
        }
        Drawable drawable = ViewUtil.getDrawable(drawableResID);

        mErrorText.setCompoundDrawables(null, drawable, null, null);
    }


    public void setOnClickStateViewListener(OnClickStateViewListener listener) {
        this.mOnStateViewListener = listener;
    }

    public interface OnClickStateViewListener {
        /**
         * 返回点击的状态值
         *
         * @param state 空或有错误
         * @see BaseLoadAdapter#VIEW_STATE_EMPTY
         * @see BaseLoadAdapter#VIEW_STATE_ERROR
         */
        void onClick(int state);
    }

}
