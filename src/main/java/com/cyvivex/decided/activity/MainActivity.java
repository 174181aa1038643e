/*
 * Shows a spinning wheel for the decision named in tv_eat_things and spins it to a random option.
 * On a first run, when the option table is empty, initView stores one decision with four options
 * before loading. setData turns the options stored under a decision into the items array, hands it
 * to LuckPan, and registers an end callback that shows the result. The add menu opens either the
 * new-decision screen or the options editor for the current decision and closes this screen. The
 * list icon opens AllDecidedActivity for a result, and onActivityResult switches the wheel to the
 * decision it returns.
 */
package com.cyvivex.decided.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.cyvivex.decided.R;
import com.cyvivex.decided.db.ContentTable;
import com.cyvivex.decided.db.ContentTable_Table;
import com.cyvivex.decided.db.DecidedTable;
import com.cyvivex.decided.view.LuckPan;

import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    private TextView tv_things;
    private TextView tv_eat_things;
    private LuckPan luckPan;
    private String[] items;
    private ImageView iv_show;
    private Random random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decided);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        initEvent();
    }


    private void initView() {
        tv_things = findViewById(R.id.tv_things);
        iv_show = findViewById(R.id.iv_show_list);
        tv_eat_things = findViewById(R.id.tv_eat_things);
        luckPan = findViewById(R.id.luck_pan);
        // Seeding depends on the option table being empty, not the decision table: any stored
        // option, under any decision, skips it.
        long count = SQLite.selectCountOf().from(ContentTable.class).count();
        if (count == 0) {
            DecidedTable decidedTable = new DecidedTable();
            ContentTable contentTable1 = new ContentTable();
            ContentTable contentTable2 = new ContentTable();
            ContentTable contentTable3 = new ContentTable();
            ContentTable contentTable4 = new ContentTable();
            decidedTable.setDecided("今天吃什么");
            contentTable1.setDecide_Type("今天吃什么");
            contentTable1.setContent("麻辣香锅");
            contentTable2.setDecide_Type("今天吃什么");
            contentTable2.setContent("火锅");
            contentTable3.setDecide_Type("今天吃什么");
            contentTable3.setContent("冒菜");
            contentTable4.setDecide_Type("今天吃什么");
            contentTable4.setContent("炒菜");
            decidedTable.save();
            contentTable1.save();
            contentTable2.save();
            contentTable3.save();
            contentTable4.save();
            // Both branches load the wheel for the decision name tv_eat_things holds at this
            // point.
            setData(tv_eat_things.getText().toString().trim());
        } else {
            setData(tv_eat_things.getText().toString().trim());
        }

    }

    private void initEvent() {
        random = new Random();
        findViewById(R.id.iv_add).setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.add_type, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.item_decision:
                        // Both add screens are started and this activity finished, so they come
                        // back by starting a fresh MainActivity rather than by returning a result.
                        startActivity(new Intent(this, AddDecidedActivity.class));
                        finish();
                        break;
                    case R.id.item_options:
                        // Passes the current decision name, which AddOptionsActivity uses as the
                        // key for every query and insert.
                        startActivity(new Intent(this, AddOptionsActivity.class).putExtra("Decided", tv_eat_things.getText().toString().trim()));
                        finish();
                        break;
                }
                return true;
            });
            popupMenu.show();
        });
        //随机
        findViewById(R.id.tv_rotate).setOnClickListener(v -> {
            // A decision with no options left has nothing to spin, and nextInt(0) would throw. The
            // index range is 0 to length minus 1; for example, 4 items give 0 to 3.
            if (items.length == 0) return;
            luckPan.setLuckNumber(random.nextInt(items.length));
            luckPan.startAnim();
        });
        //展示全部决定
        iv_show.setOnClickListener(v -> {
            // Request code 100 pairs with the check in onActivityResult, where the chosen decision
            // name comes back.
            startActivityForResult(new Intent(this, AllDecidedActivity.class), 100);
        });
    }

    private void setData(String decide_type) {
        List<ContentTable> contentTables = SQLite.select().from(ContentTable.class).where(ContentTable_Table.Decide_Type.eq(decide_type)).queryList();
        // items is sized to the option count, so a decision with no options yields an empty array,
        // which the rotate handler checks for before spinning.
        items = new String[contentTables.size()];
        for (int i = 0; i < contentTables.size(); i++) {
            items[i] = contentTables.get(i).getContent();
        }
        luckPan.setItems(items);
        luckPan.setLuckPanAnimEndCallBack(winItemString -> {
            // When a spin ends, the winning text is shown in tv_things and as a short toast.
            tv_things.setText(winItemString);
            Toast.makeText(this, winItemString, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the list screen closes without a pick, for example through its back
        // button, and the wheel then keeps its current decision.
        if (requestCode == 100 && data != null) {
            tv_eat_things.setText(data.getStringExtra("decided"));
            setData(data.getStringExtra("decided"));
        }
    }


}
