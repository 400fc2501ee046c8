/*
 * Lists the system questions of one category and links to screens that edit and add them. The
 * category comes from the "type" preference, which is saved when a card on the main screen is
 * opened. onResume reloads the rows for that type from the question DAO, so changes made in the
 * edit or add screens appear on return.
 */
package com.cyvivex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvivex.myapplication.adapter.SystemQuestionAdapter;
import com.cyvivex.myapplication.bean.SystemQuestion;
import com.cyvivex.myapplication.utlis.SpUtils;
import com.cyvivex.myapplication.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑系统问答页面
 */

public class EditorSystemActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView tv_add;
    /**
     * The adapter shares this list. getDatas refills the same instance rather than replacing it,
     * so the adapter keeps seeing the current rows.
     */
    List<SystemQuestion> list;
    private SystemQuestionAdapter adapter;
     /**
      * Read once in initView, so a change to the stored type while this screen stays alive is not
      * picked up.
      */
     int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_system);
        initToolbar("返", "编辑系统评价", null, null, null);
         initView();
    }

    private void initView() {
        tv_add = findViewById(R.id.system_tv_add);
        recyclerView = findViewById(R.id.system_question_recycle);
        list = new ArrayList<>();
        type = SpUtils.getInstance(this).getInt("type");
        adapter = new SystemQuestionAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row is sent as a Serializable extra under "item", the key that
                // EditorItemActivity reads.
                startActivity(new Intent(EditorSystemActivity.this,EditorItemActivity.class).putExtra("item",list.get(position)));
            }
        });

        tv_add = findViewById(R.id.system_tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditorSystemActivity.this,AddQuestionActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDatas();
    }

    private void getDatas() {
        list.clear();
        // onResume always follows onCreate, so list, adapter and type are already set when this
        // runs.
        list.addAll(MyRoomDataBase.getInstance(EditorSystemActivity.this).questionDao().getByType(type));
        adapter.notifyDataSetChanged();
    }
}
