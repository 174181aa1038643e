/*
 * Binds each decision row by writing the record's decided text into the row's tv_decided view. The
 * layout and list come from the constructor, and no child click is registered here, unlike the
 * options rows.
 */
package com.cyvivex.decided.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvivex.decided.R;
import com.cyvivex.decided.db.DecidedTable;

import java.util.List;

/**
 * Rows of decisions, each showing the decision's text.
 */
public class IndexAdapter extends BaseQuickAdapter<DecidedTable, BaseViewHolder> {

    public IndexAdapter(int layoutResId, List<DecidedTable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecidedTable item) {
        helper.setText(R.id.tv_decided, item.getDecided());
    }
}
