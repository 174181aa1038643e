/*
 * Shows friends in a RecyclerView, each row giving the friend's username and birthday text through
 * frienditem's tv_name and tv_time. Rows are inflated with the adapter's context. A tap on a row
 * forwards the view and the row's position to the listener from setListener, which must be set
 * before any row can be tapped.
 */
package xts.app.birthdaycard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.bean.UserBean;

/**
 * One row per friend; a click on the row reports its position.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    /**
     * Held by reference; changes to the list appear only after the caller notifies the adapter.
     */
    private List<UserBean> list;
    private Context context;
    private OnItemClickListener listener;

    public FriendAdapter(List<UserBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frienditem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getUsername());
        holder.tv_time.setText(list.get(position).getBirthdaycard());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of using the bound position, so a row
                // that moved since binding reports where it is now; it can be NO_POSITION while
                // the row is being removed.
                listener.onitembtnclicklistener(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
