/*
 * Supplies friend cards to an AdapterView such as the home screen's StackView. getView inflates
 * stackitem when no recycled view is given and fills tv_name and tv_time from the friend at that
 * position. Ids are plain positions. The card's btn_info forwards its view and position to the
 * listener from setOnItemBtnClickListener, which must be set before a button is pressed.
 */
package xts.app.birthdaycard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.bean.UserBean;

/**
 * One card per friend for the home screen's StackView; the card's button reports its position.
 */
public class StackAdapter extends BaseAdapter {
    private List<UserBean> list;
    private Context context;
    private OnItemBtnClickListener onItemBtnClickListener;

    public StackAdapter(List<UserBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Positions serve as ids, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled card is kept as it is; only its texts and listener are replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.stackitem, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getUsername());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(list.get(position).getBirthdaycard());
        // The listener is set on every bind, replacing the one a recycled card carried, so a press
        // reports this binding's position and not an earlier one.
        convertView.findViewById(R.id.btn_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemBtnClickListener.onitembtnclicklistener(v, position);
            }
        });
        return convertView;
    }

    /**
     * Adds no methods to OnItemClickListener; it gives the button callback its own type, and its
     * inherited method is what a press calls.
     */
    public interface OnItemBtnClickListener extends OnItemClickListener {
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener listener) {
        this.onItemBtnClickListener = listener;
    }
}
