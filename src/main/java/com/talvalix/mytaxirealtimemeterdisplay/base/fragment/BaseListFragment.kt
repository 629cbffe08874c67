/*
 * Gives paged list fragments pull-to-refresh: a swipe calls initLoadData to reload page 1, and
 * each load result resets the refresh indicator before the parent class updates the adapter.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.talvalix.mytaxirealtimemeterdisplay.R

/**
 * 基类 Fragment 带刷新 分页
 */
abstract class BaseListFragment<VB : ViewBinding> : BaseLoadMoreFragment<VB>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * SwipeRefreshLayout刷新布局
     */
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    override fun init() {
        super.init()
        mSwipeRefreshLayout = swipeRefreshLayout
        // Without an override, the getter reads this field, which is still null at this point, so
        // the bound layout must contain a view with id refresh_layout.
        if (null == mSwipeRefreshLayout) {
            mSwipeRefreshLayout =
                mBinding.root.findViewById<View>(R.id.refresh_layout) as SwipeRefreshLayout
        }
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        initLoadData()
    }

    protected open val swipeRefreshLayout: SwipeRefreshLayout?
        get() = mSwipeRefreshLayout

    /**
     * Every successful page, load-more pages included, stops the spinner. finishRefresh does
     * nothing when the spinner is not showing.
     */
    override fun setListLoad(page: Int, data: List<*>?) {
        finishRefresh()
        super.setListLoad(page, data)
    }

    override fun setListLoadFail(page: Int) {
        if (page == 1) {
            finishRefresh()
        }
        super.setListLoadFail(page)
    }

    override fun setListLoadFail(page: Int, msg: String) {
        if (page == 1) {
            finishRefresh()
        }
        super.setListLoadFail(page, msg)
    }

    private fun finishRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout!!.isRefreshing) mSwipeRefreshLayout!!.isRefreshing = false
    }
}
