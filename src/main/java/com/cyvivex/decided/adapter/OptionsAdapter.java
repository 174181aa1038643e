package com.cyvivex.decided.adapter;

import com.cyvivex.decided.db.ContentTable;

import java.util.List;

/**
 * The options rows of AddOptionsActivity, the same as those of a new decision.
 */
public class OptionsAdapter extends DecidedAdapter {

    /**
     * Adds nothing, so option rows and their delete child click come unchanged from
     * DecidedAdapter.
     */
    public OptionsAdapter(int layoutResId, List<ContentTable> data) {
        super(layoutResId, data);
    }
}
