// Stand-in for AlertView (not served): a small replacement written for this app.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /**
     * position counts the destructive buttons first, then the others; the cancel button is -1.
     */
    void onItemClick(Object o, int position);
}
