/*
 * Lists the tools of one group, one name per item_tool row. The list given to the constructor is
 * the adapter's data, which ToolHeadAdapter reads back by click position to open a tool.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.bean.ToolBean;

import java.util.List;

public class ToolAdapter extends BaseQuickAdapter<ToolBean.Data.Tools, BaseViewHolder> {


    public ToolAdapter(List<ToolBean.Data.Tools> list) {
        super(R.layout.item_tool, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolBean.Data.Tools item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
