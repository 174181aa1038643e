/*
 * Lets the user name a new decision and give it exactly four options. Each option is stored at
 * once as a ContentTable row keyed by the decision text, and the decision itself becomes a
 * DecidedTable row once four exist. The shared list mirrors the rows whose Decide_Type equals the
 * trimmed text in et_content, and initData reloads it after every insert or delete. The decision
 * is saved either when the fourth option is added in the dialog or when back is pressed with
 * exactly four; both routes then start MainActivity and close this screen.
 */
package com.cyvivex.decided.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.cyvivex.decided.R;
import com.cyvivex.decided.adapter.DecidedAdapter;
import com.cyvivex.decided.db.ContentTable;
import com.cyvivex.decided.db.ContentTable_Table;
import com.cyvivex.decided.db.DecidedTable;

import java.util.ArrayList;
import java.util.List;

public class AddDecidedActivity extends AppCompatActivity {
    private TextView tv_sure;
    private DecidedAdapter adapter;
    private EditText et_content;
    private NestedScrollView scrollView;
    private RecyclerView rl_decided;
    /**
     * Handed to the adapter in initView, so initData refills this same instance rather than
     * assigning a new list.
     */
    private List<ContentTable> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_decided);
        // Lays content out behind a transparent status bar with dark icons; the last call ORs the
        // light flag into the flags already set instead of replacing them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        tv_sure = findViewById(R.id.tv_sure);
        scrollView = findViewById(R.id.scrollView);
        et_content = findViewById(R.id.et_content);
        rl_decided = findViewById(R.id.rl_decided);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rl_decided.setLayoutManager(linearLayoutManager);
        adapter = new DecidedAdapter(R.layout.item_decided, list);
        rl_decided.setAdapter(adapter);
    }

    private void initEvent() {
        //判断editText
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            tv_sure.setClickable(true);
        } else {
            tv_sure.setClickable(false);
        }
        //返回键
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            // Nothing typed, or no options stored under the typed text: leave without saving a
            // decision.
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (list == null || list.size() == 0) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                // Text and at least one option exist, so checkSize requires exactly four before
                // the screen may close.
                checkSize();
            }
        });
        //确定按钮
        tv_sure.setOnClickListener(v -> {
            // Counts options already filed under the typed name; any nonzero count means that
            // decision name is taken.
            long count = SQLite.selectCountOf().from(ContentTable.class).where(ContentTable_Table.Decide_Type.eq(et_content.getText().toString().trim())).count();
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                Toast.makeText(this, "请输入您的犹豫不决", Toast.LENGTH_LONG).show();
                scrollView.setVisibility(View.GONE);
            } else if (count == 0) {
                // A name with no stored options reveals scrollView; a name that already has
                // options is refused with a toast.
                scrollView.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, "已经有了相同的决定了", Toast.LENGTH_LONG).show();
            }
        });
        //添加选项
        findViewById(R.id.tv_add_options).setOnClickListener(v -> {
            EditText editText = new EditText(this);
            InputFilter inputFilter = new InputFilter.LengthFilter(8);
            editText.setFilters(new InputFilter[]{inputFilter});
            editText.setHint("8个字符内");
            AlertDialog builder = new AlertDialog.Builder(this)
                    .setTitle("输入新选项")
                    .setView(editText)
                    .setIcon(R.mipmap.logo512)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .create();
            builder.show();
            // The listener is attached after show(), when the dialog has created its buttons,
            // replacing the builder's auto-dismissing one, so an empty or duplicate entry keeps
            // the dialog open.
            Button button = builder.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v1 -> {
                if (editText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "输入的新选项不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // An option counts as a duplicate only if the same text is already stored
                    // under this same decision; equal text under another decision is allowed.
                    long count = SQLite.selectCountOf().from(ContentTable.class).where(ContentTable_Table.content.eq(editText.getText().toString().trim())).and(ContentTable_Table.Decide_Type.eq(et_content.getText().toString().trim())).count();
                    if (count == 0) {
                        ContentTable contentTable = new ContentTable();
                        contentTable.setDecide_Type(et_content.getText().toString().trim());
                        contentTable.setContent(editText.getText().toString().trim());
                        contentTable.save();
                        // Reloading before the size check makes list.size() include the row just
                        // saved: with three options stored, saving a fourth gives 4 and the
                        // decision is recorded.
                        initData();
                        builder.dismiss();
                        // At four options the DecidedTable row is written and the app returns to
                        // MainActivity, closing this screen.
                        if (list.size() == 4) {
                            DecidedTable decidedTable = new DecidedTable();
                            decidedTable.setDecided(et_content.getText().toString().trim());
                            decidedTable.save();
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                        Toast.makeText(this, "添加成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "已经存在相同的选项", Toast.LENGTH_LONG).show();
                    }

                }
            });
        });
        //修改adapter删除事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (list.size() == 0) {
                Toast.makeText(this, "不能再删除了", Toast.LENGTH_LONG).show();
            } else {
                // Only this decision's row goes: other decisions may hold the same text.
                SQLite.delete().from(ContentTable.class).where(ContentTable_Table.content.eq(list.get(position).getContent())).and(ContentTable_Table.Decide_Type.eq(list.get(position).getDecide_Type())).query();
                initData();
            }
        });
    }

    /**
     * Loads the options stored under the trimmed text et_content holds at the moment of the call,
     * so the list follows whatever name is currently typed.
     */
    private void initData() {
        List<ContentTable> list = SQLite.select().from(ContentTable.class).where(ContentTable_Table.Decide_Type.eq(et_content.getText().toString().trim())).queryList();
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks the option count when back is pressed: fewer or more than four shows a prompt and
     * keeps the screen open, while exactly four saves the decision and returns to MainActivity.
     */
    private void checkSize() {
        if (list.size() < 4) {
            Toast.makeText(this, "添加4个选项", Toast.LENGTH_LONG).show();
        } else if (list.size() > 4) {
            Toast.makeText(this, "添加4个选项", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
            scrollView.setVisibility(View.VISIBLE);
            DecidedTable decidedTable = new DecidedTable();
            decidedTable.setDecided(et_content.getText().toString().trim());
            decidedTable.save();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


}
