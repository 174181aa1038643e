/*
 * RecyclerView adapter that shows one row per Menu with its name, its icon, and a theme-colored
 * background when the item is marked checked, white otherwise. Row clicks are forwarded with the
 * bound position to the listener given to setOnItemClicklistener, so a listener must be set before
 * any row is tapped. The adapter keeps a reference to the list it was given rather than a copy;
 * changes to that list appear only after a notify call.
 */
package xts.app.birthdaycard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.bean.Menu;

public class MenusAdapter extends RecyclerView.Adapter<MenusAdapter.ViewHolder> {
    private List<Menu> list;
    private Context context;
    private onItemClicklistener onItemClicklistener;

    public MenusAdapter(Context context, List<Menu> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MenusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menuitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        holder.tv_name.setText(list.get(position).getMenuname());
        holder.icon.setImageResource(list.get(position).getIcon());
        if (list.get(position).isIscheck()){
            // Both branches set the color, so a recycled row never keeps a previous row's checked
            // background.
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.theme));
        }else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // position is the value from this bind and is refreshed whenever the row is rebound.
            onItemClicklistener.onitemclicklistener(v,position);
            }

        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private ImageView icon;
        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            // Both ids must exist in menuitem, the layout inflated in onCreateViewHolder.
            tv_name = view.findViewById(R.id.tv_type);

        }
    }

    public interface onItemClicklistener{
        public void onitemclicklistener(View v, int postion);
    }

    public void setOnItemClicklistener(MenusAdapter.onItemClicklistener listener) {
        this.onItemClicklistener = listener;
    }

}
