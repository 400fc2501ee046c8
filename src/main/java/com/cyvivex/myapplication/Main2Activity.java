/*
 * Home screen with three category cards, for types 0, 1 and 2, each showing the latest record's
 * message, date, score and completion rate from the MainBean DAO. onCreate sets up the views and
 * seeds default system questions on the first run. onResume calls getDatas, which applies stored
 * card colors, recomputes each type's rate, writes it into that type's last record and shows it,
 * or inserts today's record when one is missing. Tapping a card stores its type in preferences for
 * the editing screens and opens DetailActivity.
 */
package com.cyvivex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvivex.myapplication.adapter.MainAdapter;
import com.cyvivex.myapplication.bean.MainBean;
import com.cyvivex.myapplication.bean.SystemQuestion;
import com.cyvivex.myapplication.utlis.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主页面
 */

public class Main2Activity extends BaseActivity {

    private MainAdapter adapter;
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView tv_message1,tv_message2,tv_message3,tv_core1,tv_core2,tv_core3
            ,tv_date1,tv_date2,tv_date3,tv_rate1,tv_rate2,tv_rate3;
    private ProgressBar progressBar1,progressBar2,progressBar3;
    private CardView card1,card2,card3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // This listener toggles the start drawer, closing it when open and opening it otherwise,
        // so one control does both.
        initToolbar("吾", "吾日三省", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START)){
                    drawerLayout.closeDrawer(Gravity.START);
                }else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        }, null);
        initView();
        // Runs on every onCreate; the isFirst check inside it limits the seeding to the first
        // launch.
        insertData();
    }

    private void initView() {
        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.main_nav);
        //菜单大小调整
        ViewGroup.LayoutParams layoutParams = navigationView.getLayoutParams();
        // The drawer takes one third of the screen width using integer math: a 1080-pixel-wide
        // screen gives 1080 * 1 / 3 = 360 pixels.
        int width = getResources().getDisplayMetrics().widthPixels * 1 / 3;
        layoutParams.width = width;
        navigationView.setLayoutParams(layoutParams);

        tv_core1 = findViewById(R.id.main_item_core);
        tv_core2 = findViewById(R.id.main_item_core2);
        tv_core3 = findViewById(R.id.main_item_core3);
        tv_date1 = findViewById(R.id.main_item_date);
        tv_date2 = findViewById(R.id.main_item_date2);
        tv_date3 = findViewById(R.id.main_item_date3);
        tv_rate1 = findViewById(R.id.main_item_rate);
        tv_rate2 = findViewById(R.id.main_item_rate2);
        tv_rate3 = findViewById(R.id.main_item_rate3);
        tv_message1 = findViewById(R.id.main_item_message);
        tv_message2 = findViewById(R.id.main_item_message2);
        tv_message3 = findViewById(R.id.main_item_message3);
        progressBar1 = findViewById(R.id.main_item_progress);
        progressBar2 = findViewById(R.id.main_item_progress2);
        progressBar3 = findViewById(R.id.main_item_progress3);
        card1 = findViewById(R.id.main_item_bg1);
        card2 = findViewById(R.id.main_item_bg2);
        card3 = findViewById(R.id.main_item_bg3);
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is both sent as an extra and saved as the "type" preference.
                // EditorThreeActivity and EditorSystemActivity take their category from the
                // preference.
                startActivity(new Intent(Main2Activity.this,DetailActivity.class).putExtra("type",0));
                SpUtils.getInstance(Main2Activity.this).saveInt("type",0);
            }
        });

        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this,DetailActivity.class).putExtra("type",1));
                SpUtils.getInstance(Main2Activity.this).saveInt("type",1);
            }
        });
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this,DetailActivity.class).putExtra("type",2));
                SpUtils.getInstance(Main2Activity.this).saveInt("type",2);
            }
        });

        //菜单选择监听
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.callus:
                        startActivity(new Intent(Main2Activity.this,CallUsActivity.class));
                        break;
                    case R.id.aboutus:
                        startActivity(new Intent(Main2Activity.this,AboutUsActivity.class));
                        break;
                }
                // Every menu item, matched or not, closes the drawer, and returning true reports
                // the selection as handled.
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDatas();
    }

    //处理数据
    private void getDatas() {
        // Card colors picked on the color screen are stored under color1 to color3. A value of 0
        // means none is stored, and the card keeps its layout color.
        int color1 = SpUtils.getInstance(this).getInt("color1");
        int color2 = SpUtils.getInstance(this).getInt("color2");
        int color3 = SpUtils.getInstance(this).getInt("color3");
        if (color1 != 0){
            card1.setCardBackgroundColor(color1);
        }

        if (color2 != 0){
            card2.setCardBackgroundColor(color2);
        }

        if (color3 != 0){
            card3.setCardBackgroundColor(color3);
        }
        //获取各类型全部数据
        List<MainBean> list1 = MyRoomDataBase.getInstance(this).mainBeanDao().getByType(0);
        List<MainBean> list2 = MyRoomDataBase.getInstance(this).mainBeanDao().getByType(1);
        List<MainBean> list3 = MyRoomDataBase.getInstance(this).mainBeanDao().getByType(2);

        //日期格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //获取当前日期的数据
        MainBean first = MyRoomDataBase.getInstance(this).mainBeanDao().getByTypeAndDate(0,simpleDateFormat.format(System.currentTimeMillis()));
        MainBean second = MyRoomDataBase.getInstance(this).mainBeanDao().getByTypeAndDate(1,simpleDateFormat.format(System.currentTimeMillis()));
        MainBean third = MyRoomDataBase.getInstance(this).mainBeanDao().getByTypeAndDate(2,simpleDateFormat.format(System.currentTimeMillis()));
        try {
            //判断是否存在数据
            if (list1.isEmpty() || first == null){
                MainBean bean = new MainBean();
                bean.setType(0);
                bean.setMessage("今天工作怎么样");
                bean.setDate(simpleDateFormat.format(System.currentTimeMillis()));
               MyRoomDataBase.getInstance(this).mainBeanDao().insertItem(bean);
            }else {
                String date = list1.get(0).getDate();//获取数据时间
                Date from = simpleDateFormat.parse(date);//转换成date
                long fromDate = from.getTime();//转换成long
              // Counts whole days since the start date, rounded down. The parsed date is midnight
              // of that day in the default time zone, so a start date 9 days ago gives 9 at any
              // hour today, and a start date of today gives 0.
              long time =  (System.currentTimeMillis() - fromDate) / (1000 * 3600 * 24);//获取当天与列表首条时间相差的天数
                int core_count = 0;
                for (MainBean item : list1){
                    // Only records with a non-zero score count toward the rate.
                    if (item.getCore() != 0){
                        core_count++;
                    }
                }

                //三省坚持率 = 有得分的记录数除以天数
                int rate = (int) (core_count*100/(time+1));
                Log.e("=====1", "getDatas: "+list1.get(list1.size()-1).getRate() );
                MainBean bean = list1.get(list1.size()-1);
               bean.setRate(rate);
               // The rate is written into the latest record before display, so the stored value is
               // overwritten on every resume.
               MyRoomDataBase.getInstance(this).mainBeanDao().updateItem(bean);
                tv_message1.setText(bean.getMessage());
                tv_date1.setText(bean.getDate());
                tv_core1.setText(""+bean.getCore());
                tv_rate1.setText("三省坚持率："+bean.getRate()+"%");
                // The progress bar receives the same integer percentage as the label.
                progressBar1.setProgress(bean.getRate());
            }

            //同理
            if (list2.isEmpty() || second == null){
                MainBean bean = new MainBean();
                bean.setType(1);
                bean.setMessage("今天健身情况怎么样");
                bean.setDate(simpleDateFormat.format(System.currentTimeMillis()));
                MyRoomDataBase.getInstance(this).mainBeanDao().insertItem(bean);
            }else {
                String date = list2.get(0).getDate();
                Date from = simpleDateFormat.parse(date);
                long fromDate = from.getTime();
                long time =  (System.currentTimeMillis() - fromDate) / (1000 * 3600 * 24);
                int core_count = 0;
                for (MainBean item : list2){
                    if (item.getCore() != 0){
                        core_count++;
                    }
                }
                int rate = (int) (core_count*100/(time+1));
                MainBean bean = list2.get(list2.size()-1);
                bean.setRate(rate);
                MyRoomDataBase.getInstance(this).mainBeanDao().updateItem(bean);
                tv_message2.setText(bean.getMessage());
                tv_date2.setText(bean.getDate());
                tv_core2.setText(""+bean.getCore());
                tv_rate2.setText("三省坚持率："+bean.getRate()+"%");
                progressBar2.setProgress(bean.getRate());
            }
            // Type 2 follows the same steps with its own message and views.
            if (list3.isEmpty() || third == null){
                MainBean bean = new MainBean();
                bean.setType(2);
                bean.setMessage("今天和同事相处怎么样");
                bean.setDate(simpleDateFormat.format(System.currentTimeMillis()));
                MyRoomDataBase.getInstance(this).mainBeanDao().insertItem(bean);
            }else {
                String date = list3.get(0).getDate();
                Date from = simpleDateFormat.parse(date);
                long fromDate = from.getTime();
                long time =  (System.currentTimeMillis() - fromDate) / (1000 * 3600 * 24);
                int core_count = 0;
                for (MainBean item : list3){
                    if (item.getCore() != 0){
                        core_count++;
                    }
                }
                int rate = (int) (core_count*100/(time+1));
                MainBean bean = list3.get(list3.size()-1);
                bean.setRate(rate);
                MyRoomDataBase.getInstance(this).mainBeanDao().updateItem(bean);
                tv_message3.setText(bean.getMessage());
                tv_date3.setText(bean.getDate());
                tv_core3.setText(""+bean.getCore());
                tv_rate3.setText("三省坚持率："+bean.getRate()+"%");
                progressBar3.setProgress(bean.getRate());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    //创建数据库数据
    private void insertData() {
        List<SystemQuestion> list = new ArrayList<>();
        // Seeding happens only when the stored isFirst flag reads true.
        boolean first = SpUtils.getInstance(this).getBool("isFirst");
        // Nine questions, three for each of types 0, 1 and 2, are written in one insertItems call.
        if (first) {
            SystemQuestion systemQuestion = new SystemQuestion();
            systemQuestion.setQuestion("今天的任务完成了吗");
            systemQuestion.setType(0);
            SystemQuestion systemQuestion1 = new SystemQuestion();
            systemQuestion1.setQuestion("今天有和同事和睦相处吗");
            systemQuestion1.setType(0);
            SystemQuestion systemQuestion2 = new SystemQuestion();
            systemQuestion2.setQuestion("今天的心情好吗");
            systemQuestion2.setType(0);
            list.add(systemQuestion);
            list.add(systemQuestion1);
            list.add(systemQuestion2);

            SystemQuestion item1 = new SystemQuestion();
            item1.setQuestion("今天跑步了吗");
            item1.setType(1);
            SystemQuestion item2 = new SystemQuestion();
            item2.setQuestion("今天出汗了吗");
            item2.setType(1);
            SystemQuestion item3 = new SystemQuestion();
            item3.setQuestion("今天运动达标吗");
            item3.setType(1);
            list.add(item1);
            list.add(item2);
            list.add(item3);

            SystemQuestion item11 = new SystemQuestion();
            item11.setQuestion("今天有和同事打招呼");
            item11.setType(2);
            SystemQuestion item21 = new SystemQuestion();
            item21.setQuestion("今天有和同事分享快乐吗");
            item21.setType(2);
            SystemQuestion item31 = new SystemQuestion();
            item31.setQuestion("今天没有发生矛盾吧");
            item31.setType(2);
            list.add(item11);
            list.add(item21);
            list.add(item31);

            MyRoomDataBase.getInstance(this).questionDao().insertItems(list);
        }
        // Saved as false on every call, whether or not seeding ran, so later launches skip it.
        SpUtils.getInstance(this).saveBoolean("isFirst",false);
    }
}
