/*
 * Edits the options of an existing decision whose name arrives as the "Decided" extra of the
 * starting intent. Every query and insert reads that extra again and files rows under it as
 * Decide_Type. The list mirrors those rows and is refilled by initData after each insert or
 * delete. Deleting has no limit, the add dialog opens unless exactly four options exist, and the
 * back button returns to MainActivity only once at least four remain.
 */
package com.cyvivex.decided.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.cyvivex.decided.R;
import com.cyvivex.decided.adapter.OptionsAdapter;
import com.cyvivex.decided.db.ContentTable;
import com.cyvivex.decided.db.ContentTable_Table;

import java.util.ArrayList;
import java.util.List;

public class AddOptionsActivity extends AppCompatActivity {
    private RecyclerView rl_options;
    private OptionsAdapter adapter;
    /**
     * Handed to the adapter in initView; initData refills this same instance in place.
     */
    private List<ContentTable> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_options);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        rl_options = findViewById(R.id.rl_options);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rl_options.setLayoutManager(linearLayoutManager);
        adapter = new OptionsAdapter(R.layout.item_options, list);
        rl_options.setAdapter(adapter);
    }

    private void initEvent() {
        //返回键
        findViewById(R.id.tv_back).setOnClickListener(v ->
        {
            // Leaving needs at least four options: with three left after a delete, the toast asks
            // for four and the screen stays open.
            if (list.size() < 4) {
                Toast.makeText(this, "请保持4个选项", Toast.LENGTH_LONG).show();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
        //添加选项
        findViewById(R.id.tv_add_options).setOnClickListener(v -> {
            // checkSize refuses only at exactly four options; any other count opens the dialog.
            if (checkSize()) {
                EditText editText = new EditText(this);
                // The input filter caps a new option at eight characters.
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
                // Attached after show(), when the button exists, so an empty or duplicate entry
                // keeps the dialog open instead of closing it.
                Button button = builder.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(v1 -> {
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(this, "输入的新选项不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        // Option names only have to be unique within this decision.
                        long count = SQLite.selectCountOf().from(ContentTable.class)
                                .where(ContentTable_Table.content.eq(editText.getText().toString().trim()))
                                .and(ContentTable_Table.Decide_Type.eq(getIntent().getStringExtra("Decided")))
                                .count();
                        if (count == 0) {
                            ContentTable contentTable = new ContentTable();
                            contentTable.setDecide_Type(getIntent().getStringExtra("Decided"));
                            contentTable.setContent(editText.getText().toString().trim());
                            // The row is saved before initData so the reload includes it; the
                            // dialog closes only on a successful save.
                            contentTable.save();
                            builder.dismiss();
                            initData();
                        } else {
                            Toast.makeText(this, "已经存在相同的选项", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        //修改adapter删除事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only this decision's row goes: other decisions may hold the same text. There is no
            // lower bound here; the back button enforces the minimum of four instead.
            SQLite.delete().from(ContentTable.class).where(ContentTable_Table.content.eq(list.get(position).getContent())).and(ContentTable_Table.Decide_Type.eq(list.get(position).getDecide_Type())).query();
            initData();
        });
    }

    /**
     * Returns false, after a toast, only when exactly four options are stored; the add handler
     * then skips the dialog.
     */
    private boolean checkSize() {
        if (list.size() == 4) {
            Toast.makeText(this, "最多添加4个选项", Toast.LENGTH_LONG).show();
            return false;

        } else {
            return true;
        }
    }

    /**
     * Queries by the intent extra rather than any typed text, so the screen always shows the
     * decision MainActivity passed in.
     */
    private void initData() {
        List<ContentTable> list = SQLite.select().from(ContentTable.class).where(ContentTable_Table.Decide_Type.eq(getIntent().getStringExtra("Decided"))).queryList();
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
