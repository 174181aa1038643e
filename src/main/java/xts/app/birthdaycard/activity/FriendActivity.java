/*
 * Lists every stored user and opens InfoActivity with the tapped user as the "bean" extra.
 * onCreate attaches a FriendAdapter over list. Each onResume clears list, reloads it from
 * DbManager and notifies the adapter, so changes made elsewhere show on return. The picker,
 * snackbar and date hooks from BaseActivity are left empty here.
 */
package xts.app.birthdaycard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.adapter.FriendAdapter;
import xts.app.birthdaycard.adapter.OnItemClickListener;
import xts.app.birthdaycard.bean.UserBean;
import xts.app.birthdaycard.until.DbManager;

public class FriendActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private List<UserBean> list=new ArrayList<>();
    private FriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        // context is already this, set by BaseActivity.onCreate in the super call above.
        adapter = new FriendAdapter(list,context);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled in place rather than replaced, then notified, since the adapter was built over
        // this list.
        list.clear();
        list.addAll(dbManager.getuserlist());
        adapter.notifyDataSetChanged();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onitembtnclicklistener(View view, int position) {
                // position indexes list as it was reloaded on this resume.
                UserBean userBean = list.get(position);
                Intent intent = new Intent(FriendActivity.this,InfoActivity.class);
                intent.putExtra("bean",userBean);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void settext(String date) {

    }

    @Override
    protected DbManager setDbmanager() {
        return DbManager.getInstance(context);
    }

    @Override
    protected Context setContext() {
        return this;
    }

    @Override
    protected Calendar setStarcl() {
        return null;
    }

    @Override
    protected Calendar setEndcl() {
        return null;
    }

    /**
     * Returns null, so snackbar stays null on this screen and code here must not show one.
     */
    @Override
    protected Snackbar createsnakebar() {
        return null;
    }
}
