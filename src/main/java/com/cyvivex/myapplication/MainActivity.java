/*
 * Builds a home screen of three daily check-in cards, one for each record type 0, 1 and 2, read
 * from the Room database on every resume. onCreate sets up the toolbar, whose button toggles the
 * side drawer, and initView wires the list, adapter and click handler once. onResume then calls
 * getDatas, which refills the shared list in place, derives a rate for each type and registers the
 * colour observer. Tapping a card opens DetailActivity with the card's position as its type.
 */
package com.cyvivex.myapplication;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.myapplication.adapter.MainAdapter;
import com.cyvivex.myapplication.bean.MainBean;
import com.cyvivex.myapplication.utlis.LiveDataBus;
import com.cyvivex.myapplication.view.SpaceItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private RecyclerView recyclerView;
    private MainAdapter adapter;
    /**
     * The adapter holds this same list by reference, so it is only cleared and refilled, never
     * replaced; indexes 0, 1 and 2 hold the cards for types 0, 1 and 2.
     */
    private List<MainBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initToolbar("更","吾日三省",null,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // drawerLayout is assigned in initView, which runs right after initToolbar, so it
                // is set by the time a click arrives.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)){
                    drawerLayout.closeDrawer(GravityCompat.START);
                }else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        },null);
        initView();

    }



    /**
     * Listens on the "color1" channel for as long as this activity's lifecycle allows; each value
     * is written as a decimal string into every card's colour, and then the whole list is redrawn.
     */
    private void registerBus(){
        LiveDataBus.get().with("color1", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                Log.e("===","onChanged: " +  integer);
                for (MainBean bean:list){
                    bean.setColor(integer+"");
                    Log.e("===","onChanged: " + bean.toString());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void initView() {
        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.main_nav);
        ViewGroup.LayoutParams params = navigationView.getLayoutParams();
        // Sets the drawer to a third of the screen width, so a screen 1080 px wide gives 360;
        // multiplying before dividing leaves the integer truncation to the last step.
        params.width = getResources().getDisplayMetrics().widthPixels * 1 / 3;
        navigationView.setLayoutParams(params);
        recyclerView = findViewById(R.id.main_recycle);
        list = new ArrayList<>();
        adapter = new MainAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position doubles as the record type, which holds because getDatas adds the
                // cards in type order 0, 1, 2.
                startActivity(new Intent(MainActivity.this,DetailActivity.class).putExtra("type",position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, including each return from another screen.
        getDatas();
    }

    private void getDatas() {
        // Clearing first keeps repeated resumes from stacking duplicate cards.
        list.clear();
        // Each query runs on the calling thread, which the database allows.
        List<MainBean> beans1 = MyRoomDataBase.getInstance(this).mainBeanDao().getByType(0);
        List<MainBean> beans2 = MyRoomDataBase.getInstance(this).mainBeanDao().getByType(1);
        List<MainBean> beans3 = MyRoomDataBase.getInstance(this).mainBeanDao().getByType(2);
        // Dates are stored as yyyy-MM-dd text, and parsing one gives local midnight of that day.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {

            //今天所做的比例
            if (!beans1.isEmpty()) {
                // The row at index 0 supplies the start date; the query applies no sort, so this
                // is whichever row SQLite returns first.
                Date date = sdf.parse(beans1.get(0).getDate());
                // Counts whole days since the start: 86,400,000 ms per day fits in an int, and the
                // division truncates, so 4 days and 10 hours gives 4.
                long between = (System.currentTimeMillis() - date.getTime()) / (1000 * 3600 * 24);
                // Gives the percentage of days that have a record, counting the start day: 3 rows
                // with between = 4 gives 300 / 5 = 60.
                int rate = (int) ((beans1.size()*100)/(between + 1));
                beans1.get(beans1.size() - 1).setRate(rate);
                // Equal counts mean one row per day up to today, so the last row is shown as
                // today's card with its rate set; otherwise a fresh, unsaved card carries the rate
                // and the prompt message.
                if (beans1.size() == between + 1) {
                    Log.e("between", "getDatas: " + between + "size:" + beans1.size());
                    Log.e("=====", "getDatas: " + beans1.get(beans1.size() - 1).getRate());
                    list.add(beans1.get(beans1.size() - 1));
                } else {
                    MainBean bean = new MainBean();
                    bean.setRate(rate);
                    bean.setMessage("今天工作怎么样");
                    list.add(bean);
                }
            }else {
                // With no rows yet, the card shows only the prompt and no rate is set.
                MainBean bean = new MainBean();
                bean.setMessage("今天工作怎么样");
                list.add(bean);
            }

            if (!beans2.isEmpty()) {
                Date date = sdf.parse(beans2.get(0).getDate());
                long between = (System.currentTimeMillis() - date.getTime()) / (1000 * 3600 * 24);
                int rate = (int) ((beans2.size()*100)/(between + 1));
                beans2.get(beans2.size() - 1).setRate(rate);
                if (beans2.size() == between + 1) {
                    list.add(beans2.get(beans2.size() - 1));
                } else {
                    MainBean bean = new MainBean();
                    bean.setRate(rate);
                    bean.setMessage("今天健身情况怎么样");
                    list.add(bean);
                }
            }else {
                MainBean bean = new MainBean();
                bean.setMessage("今天健身情况怎么样");
                list.add(bean);
            }

            if (!beans3.isEmpty()) {
                Date date = sdf.parse(beans3.get(0).getDate());
                long between = (System.currentTimeMillis() - date.getTime()) / (1000 * 3600 * 24);
                int rate = (int) ((beans3.size()*100)/(between + 1));

                // Unlike the two blocks above, this block stores the rate on the last row only
                // when that row is the one shown.
                if (beans3.size() == between + 1) {
                    beans3.get(beans3.size() - 1).setRate(rate);
                    list.add(beans3.get(beans3.size() - 1));
                } else {
                    MainBean bean = new MainBean();
                    bean.setRate(rate);
                    bean.setMessage("今天和同事相处怎么样");
                    list.add(bean);
                }
            }else {
                MainBean bean = new MainBean();
                bean.setMessage("今天和同事相处怎么样");
                list.add(bean);
            }

            Log.e("main", "getDatas: " + list);
            // This runs only if all three dates parsed.
            adapter.notifyDataSetChanged();

        } catch (ParseException e) {
            // A date that fails to parse skips the rest of the block, leaving the list partly
            // filled and the adapter not notified.
            e.printStackTrace();
        }

        //注册livedatabus
        registerBus();
    }
}
