/*
 * Shows stored users as a stack of cards on the main screen, with a left drawer menu and an add
 * button. onCreate binds views, sets the add icon and fills the two-entry drawer menu. onResume
 * reloads every user from DbManager into list, switches between the empty-state text and the
 * stack, and rebuilds the StackAdapter. Card taps pass the chosen UserBean to InfoActivity as the
 * "bean" extra, the add button opens AddActivity, and the menu opens FriendActivity or
 * MsgActivity.
 */
package xts.app.birthdaycard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.StackView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import xts.app.birthdaycard.activity.AddActivity;
import xts.app.birthdaycard.activity.FriendActivity;
import xts.app.birthdaycard.activity.InfoActivity;
import xts.app.birthdaycard.activity.MsgActivity;
import xts.app.birthdaycard.adapter.MenusAdapter;
import xts.app.birthdaycard.adapter.StackAdapter;
import xts.app.birthdaycard.bean.Menu;
import xts.app.birthdaycard.bean.UserBean;
import xts.app.birthdaycard.until.DbManager;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.stackview)
    StackView stackview;
    /**
     * Handed to the StackAdapter and indexed by position in the card click handler; onResume
     * clears and refills it each time.
     */
    private List<UserBean> list=new ArrayList<>();
    @BindView(R.id.parent)
    DrawerLayout parent;
    @BindView(R.id.right)
    TextView right;
    private DbManager dbManager;
    @BindView(R.id.mune)
    RecyclerView mune;
    @BindView(R.id.navigationview)
    LinearLayout navigationview;
    private List<Menu> menus;
    private MenusAdapter adapter;
    @BindView(R.id.open)
    ImageView open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.drawable.add);
        // setCompoundDrawables draws with the drawable's own bounds, so without this 70 by 70
        // pixel box the icon would have zero size and not appear.
        drawable.setBounds(0, 0, 70, 70);
        right.setCompoundDrawables(drawable, null, null, null);

        dbManager = DbManager.getInstance(this);
        menus =new ArrayList<>();
        adapter = new MenusAdapter(this,menus);
        // Entries are added before the adapter is attached, so the first layout already has both
        // rows.
        initmenus();
        mune.setAdapter(adapter);
        mune.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();

    }

    private void initmenus() {
        menus.add(new Menu(R.drawable.friend,"朋友管理"));
        menus.add(new Menu(R.drawable.fk,"意见反馈"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        list.clear();
        list.addAll(dbManager.getuserlist());
        // With no users the nulldata text replaces the stack; with three users the stack shows and
        // the text is hidden.
        if (list.size()==0){
            nulldata.setVisibility(View.VISIBLE);
            stackview.setVisibility(View.GONE);
        }else{
            nulldata.setVisibility(View.GONE);
            stackview.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each resume, so users saved in AddActivity appear on return.
        StackAdapter stackAdapter = new StackAdapter(list,this);
        stackview.setAdapter(stackAdapter);
        stackAdapter.setOnItemBtnClickListener(new StackAdapter.OnItemBtnClickListener() {
            @Override
            public void onitembtnclicklistener(View view, int position) {
                UserBean userBean = list.get(position);
                Intent intent = new Intent(MainActivity.this,InfoActivity.class);
                // putExtra takes the bean as an object extra, so UserBean is Serializable or
                // Parcelable.
                intent.putExtra("bean",userBean);
                startActivity(intent);

            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,AddActivity.class));
            }
        });

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.openDrawer(Gravity.LEFT);
            }
        });

        adapter.setOnItemClicklistener(new MenusAdapter.onItemClicklistener() {
            @Override
            public void onitemclicklistener(View view, int position) {

                // Only the entry whose index equals position acts: 0 opens FriendActivity and 1
                // opens MsgActivity, so a tap at position 1 skips i = 0 and starts MsgActivity.
                // Any other position starts nothing, but the drawer still closes below.
                for (int i = 0; i <menus.size() ; i++) {
                    if (i==position){
                        if (i==0){
                            Intent intent = new Intent(MainActivity.this,FriendActivity.class);
                            startActivity(intent);
                        }else if (i==1){
                            startActivity(new Intent(MainActivity.this,MsgActivity.class));
                        }
                    }
                }
                parent.closeDrawer(Gravity.LEFT);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @BindView(R.id.nulldata)
    TextView nulldata;
}
