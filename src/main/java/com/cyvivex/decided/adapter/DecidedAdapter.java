package com.cyvivex.decided.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvivex.decided.R;
import com.cyvivex.decided.db.ContentTable;

import java.util.List;

/**
 * Rows of options: the option's text and a delete control that reports a child click.
 */
public class DecidedAdapter extends BaseQuickAdapter<ContentTable, BaseViewHolder> {

    public DecidedAdapter(int layoutResId, List<ContentTable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentTable item) {
        // addOnClickListener sends taps on the delete control to the adapter's child click
        // listener rather than the row's item click, so a delete never counts as choosing the row.
        helper.setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.tv_delete);
    }
}
