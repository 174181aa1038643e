/*
 * Lists every stored decision and lets the user either pick one to show on MainActivity or delete
 * one together with its options. A tap returns the chosen name to the caller through setResult,
 * with code 100 and the "decided" extra, which MainActivity's onActivityResult reads. A long press
 * asks for confirmation, then removes the DecidedTable row and every ContentTable row filed under
 * that name, and reloads the list from the database.
 */
package com.cyvivex.decided.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.cyvivex.decided.R;
import com.cyvivex.decided.adapter.IndexAdapter;
import com.cyvivex.decided.db.ContentTable;
import com.cyvivex.decided.db.ContentTable_Table;
import com.cyvivex.decided.db.DecidedTable;
import com.cyvivex.decided.db.DecidedTable_Table;

import java.util.ArrayList;
import java.util.List;

public class AllDecidedActivity extends AppCompatActivity {
    private RecyclerView rl_all_decided;
    private List<DecidedTable> list = new ArrayList<>();
    private IndexAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_decided);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        rl_all_decided = findViewById(R.id.rl_all_decided);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rl_all_decided.setLayoutManager(linearLayoutManager);
        adapter = new IndexAdapter(R.layout.item_index_show, list);
        rl_all_decided.setAdapter(adapter);
    }

    private void initEvent() {
        //返回键
        findViewById(R.id.tv_back).setOnClickListener(v ->
        {
            // MainActivity started this screen for a result and is still open beneath it.
            finish();
        });
        //修改item的点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String decided = list.get(position).getDecided();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("decided", decided);
            // Result code 100 and the "decided" key match what MainActivity checks in
            // onActivityResult; finish() then delivers the result to it.
            setResult(100, intent);
            finish();
        });
        //修改item的长按事件
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new AlertDialog.Builder(AllDecidedActivity.this)
                        .setTitle("删除提示")
                        .setMessage("确认要删除这行吗？")
                        .setPositiveButton("确认", (dialog, which) -> {
                            // Row 0 of the list is protected from deletion; every other row can be
                            // removed.
                            if (position == 0) {
                                Toast.makeText(AllDecidedActivity.this, "不可删除", Toast.LENGTH_LONG).show();
                            } else {
                                // Both deletes match on the decision text: first the decision row,
                                // then every option whose Decide_Type equals that text, so none of
                                // its options are left behind.
                                SQLite.delete().from(DecidedTable.class).where(DecidedTable_Table.decided.eq(list.get(position).getDecided())).query();
                                SQLite.delete().from(ContentTable.class).where(ContentTable_Table.Decide_Type.eq(list.get(position).getDecided())).query();
                                list.clear();
                                initData();
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // The long press is consumed, so its release is not also taken as a click.
                return true;
            }
        });
    }

    /**
     * Loads every DecidedTable row with no filter and refills the list the adapter was given, in
     * place.
     */
    private void initData() {
        List<DecidedTable> list1 = SQLite.select().from(DecidedTable.class).queryList();
        list.clear();
        list.addAll(list1);
        adapter.notifyDataSetChanged();
    }
}
