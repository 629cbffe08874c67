/*
 * Pushes one page of a paged list into a BaseLoadAdapter and tells its load-more module whether
 * more pages may follow.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.adapter;

import java.util.List;

public class AdapterUtil {

    public static void setListLoad(BaseLoadAdapter adapter, int page, List list) {
        if (page == 1) {
            adapter.setNewInstance(list);
            if (list == null || list.isEmpty()) {
                adapter.showEmptyView();
                adapter.getLoadMoreModule().loadMoreEnd();//完成所有数据加载。没数据自动没有下一页
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();//完成本次加载，默认还有下一页
            }
        } else {
            adapter.addData(list);
            // Later pages treat fewer than 10 items as the last page: a page 3 result of 7 items
            // is appended and ends loading, while page 1 has no size check.
            if (list == null || list.isEmpty() || list.size() < 10) {
                adapter.getLoadMoreModule().loadMoreEnd();//完成所有数据加载。没数据自动没有下一页
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();//完成本次加载，默认还有下一页
            }
        }
    }

}
