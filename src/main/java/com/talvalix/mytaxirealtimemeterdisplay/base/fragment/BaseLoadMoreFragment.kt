package com.talvalix.mytaxirealtimemeterdisplay.base.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvalix.mytaxirealtimemeterdisplay.R
import com.talvalix.mytaxirealtimemeterdisplay.base.adapter.AdapterUtil
import com.talvalix.mytaxirealtimemeterdisplay.base.adapter.BaseLoadAdapter

/**
 * 基类Fragment 带分页
 */
abstract class BaseLoadMoreFragment<VB : ViewBinding> : BaseBindFragment<VB>() {

    /**
     * RecyclerView布局
     */
    private var mRecycler: RecyclerView? = null

    /**
     * 页数
     */
    private var mPage = 1

    /**
     * adapter适配器
     */
    private var mAdapter: BaseLoadAdapter<*>? = null

    override fun init() {
        // Unless overridden, recyclerView returns this still-null field, so the layout then needs
        // R.id.recycler.
        mRecycler = recyclerView
        if (null == mRecycler) {
            mRecycler = mBinding.root.findViewById<View>(R.id.recycler) as RecyclerView
        }
        mRecycler!!.layoutManager = layoutManager
        // adapter must not return null, because every use below dereferences it with !!.
        mAdapter = adapter
        mRecycler!!.adapter = mAdapter
        mAdapter!!.setOnClickStateViewListener {
            initLoadData()
        }
        if (mAdapter!!.isLoadMoreCanUse) {
            mAdapter!!.loadMoreModule.setOnLoadMoreListener {
                // The page number is advanced before the request, and a failure steps it back.
                onLoad(++mPage)
            }
        }
        initViewData()
    }

    protected open val recyclerView: RecyclerView?
        get() = mRecycler

    protected open val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(mContext)

    /**
     * Adapter 设置 mAdapter
     */
    abstract val adapter: BaseLoadAdapter<out Any>?

    /**
     * 抽象方法 进行相关操作
     */
    protected abstract fun initViewData()

    /**
     * 抽象方法 处理相关方法
     */
    protected abstract fun onLoad(page: Int)

    /**
     * 公共方法 初始化分页数据
     */
    open fun initLoadData() {
        mPage = 1
        onLoad(mPage)
    }

    /**
     * 公共方法 请求成功数据
     *
     * @param page 页
     * @param data 数据
     */
    open fun setListLoad(page: Int, data: List<*>?) {
        AdapterUtil.setListLoad(mAdapter, page, data)
    }

    /**
     * 公共方法 请求失败(默认错误信息)
     *
     * @param page 页
     */
    open fun setListLoadFail(page: Int) {
        setListLoadFail(page, "网络请求失败，请稍后重试")
    }

    /**
     * 公共方法 请求失败(展示错误信息)
     *
     * @param page 页
     * @param msg  错误信息
     */
    open fun setListLoadFail(page: Int, msg: String) {
        // A failed load-more undoes the increment made before it. For example, if page 3 fails,
        // mPage is 2 again and the next load-more asks for page 3. Page 1 has no increment to undo.
        if (page == 1) {
            mAdapter!!.showErrorView(msg)
        } else {
            --mPage
            mAdapter!!.loadMoreModule.loadMoreFail()
        }
    }
}
