/*
 * Shows tool groups as a list in which each row holds the group's type as a heading and a nested
 * two-column grid of its tools. Tapping a tool opens WebActivity with that tool's url and name as
 * extras.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbevik.common.activity.WebActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.bean.ToolBean;

import java.util.List;

public class ToolHeadAdapter extends BaseQuickAdapter<ToolBean.Data, BaseViewHolder> {


    public ToolHeadAdapter(List<ToolBean.Data> list) {
        super(R.layout.item_tool_head, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolBean.Data item) {
        holder.setText(R.id.tv_name, item.getType());
        RecyclerView recyclerView = holder.findView(R.id.rv);

        // The layout manager and a fresh ToolAdapter are set on every bind, so a recycled row
        // drops the previous group's tools instead of showing them.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ToolAdapter toolAdapter = new ToolAdapter(item.getTools());
        recyclerView.setAdapter(toolAdapter);

        toolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The tool is read from the nested adapter's own data at the clicked position, not
                // from the group item.
                intent.putExtra("url", toolAdapter.getData().get(position).getUrl());
                intent.putExtra("title", toolAdapter.getData().get(position).getName());
                getContext().startActivity(intent);
            }
        });
    }
}
