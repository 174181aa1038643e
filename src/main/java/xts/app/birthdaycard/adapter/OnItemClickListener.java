/*
 * Callback for a button click inside a list row, reporting the view and row position.
 */
package xts.app.birthdaycard.adapter;

import android.view.View;

public interface    OnItemClickListener {

    void onitembtnclicklistener(View v, int postion);

}
