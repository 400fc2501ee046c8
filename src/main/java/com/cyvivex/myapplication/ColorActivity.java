/*
 * Offers four colours in a two-column grid. Tapping one saves it under the current type's colour
 * key in shared preferences. It then returns the colour to the caller as the "color" extra with
 * RESULT_OK and closes.
 */
package com.cyvivex.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyvivex.myapplication.adapter.ColorAdapter;
import com.cyvivex.myapplication.utlis.SpUtils;
import com.cyvivex.myapplication.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ColorActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private int type;
    private ColorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        initView();
        initToolbar("返","修改主题",null,null,null);
    }

    private void initView() {
        // Read once here; the click handler uses it to build the key, so type 0 stores under
        // color1.
        type = SpUtils.getInstance(this).getInt("type");
        recyclerView = findViewById(R.id.color_recycle);
        final List<Integer> list = new ArrayList<>();
        list.add(Color.BLUE);
        list.add(Color.RED);
        list.add(Color.GREEN);
        list.add(Color.YELLOW);
        adapter = new ColorAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridItemDecoration(30));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("color" , list.get(position));
                // DetailActivity reads the same key on start, so type 2 uses color3. There a
                // stored 0 means no choice was made, and none of these four opaque colours equals
                // 0.
                SpUtils.getInstance(ColorActivity.this).saveInt("color"+(type+1),list.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }
}
