/*
 * Detail screen for the category given by the type extra. It shows a coloured header with today's
 * score, rate and message, and a three-page pager of ButtonFragments. The header colour comes from
 * the color+(type+1) preference or a per-type default, and later from values posted on the color1
 * bus key. onResume reloads today's MainBean, so scores saved in the rating screens show on
 * return. formatDate is fixed in initView, so it stays on the day the screen was created.
 */
package com.cyvivex.myapplication;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvivex.myapplication.adapter.DetailPagerAdapter;
import com.cyvivex.myapplication.bean.MainBean;
import com.cyvivex.myapplication.utlis.LiveDataBus;
import com.cyvivex.myapplication.utlis.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailActivity extends BaseActivity {
    private ViewPager pager;
    private LinearLayout indicator;
    private int type;
    private TextView tv_core,tv_rate,tv_question;
    private ProgressBar progressBar;
    /**
     * Set in initView from the creation time and reused by each lookup in onResume.
     */
    private String formatDate;
    private View content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        initToolbar("返","三省详情","编",null,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DetailActivity.this,EditorThreeActivity.class));
            }
        });
        initView();
        registerBus();
    }

    /**
     * Replaces the base version: the views are looked up in the whole layout, and the toolbar
     * field is never assigned. The right text is set even when null, which leaves it empty rather
     * than GONE. The back view always finishes and ignores BackListner.
     */
    @Override
    public void initToolbar(String LeftText, String CenterText, String rightText, View.OnClickListener BackListner, View.OnClickListener rightLinstener) {
        TextView left = findViewById(R.id.back);
        left.setText(LeftText);
        TextView center = findViewById(R.id.title);
        center.setText(CenterText);
        center.setTextColor(Color.WHITE);
        TextView right = findViewById(R.id.right);
        right.setText(rightText);
        right.setOnClickListener(rightLinstener);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void registerBus() {
        // Observed with this activity as lifecycle owner; only the color1 key is watched, whatever
        // the type.
        LiveDataBus.get().with("color1", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer s) {
                        content.setBackgroundColor(s);
                    }
                });
    }

    private void initView() {
        pager = findViewById(R.id.detail_pager);
        type = getIntent().getIntExtra("type", 0);
        indicator = findViewById(R.id.indicator);
        // Marks the first dot as selected to match the pager's starting page 0; onPageSelected
        // needs at least three children here.
        indicator.getChildAt(0).setSelected(true);

        tv_core = findViewById(R.id.detail_core);
        tv_rate = findViewById(R.id.detail_rate);
        tv_question = findViewById(R.id.detail_question);
        progressBar = findViewById(R.id.detail_progress);
        content = findViewById(R.id.content);
        int color = SpUtils.getInstance(this).getInt("color" + (type+1));
        // A stored 0 takes the default branch, where a type outside 0..2 sets no colour and the
        // layout background stays.
        if (color != 0){
            content.setBackgroundColor(color);
        }else {
            if (type == 0){
                content.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            }
            if (type == 1){
                content.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
            }
            if (type == 2){
                content.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
            }

        }
        // Indexes 1, 2 and 3 give the chart, personal rating and system rating pages, and each
        // page gets the same type.
        ButtonFragment fragment1 = new ButtonFragment();
        fragment1.setIndex(1);
        fragment1.setType(type);
        ButtonFragment fragment2 = new ButtonFragment();
        fragment2.setIndex(2);
        fragment2.setType(type);
        ButtonFragment fragment3 = new ButtonFragment();
        fragment3.setIndex(3);
        fragment3.setType(type);
        List<Fragment> list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(),list);
        pager.setAdapter(adapter);

        long time = System.currentTimeMillis();
        final Date date = new Date(time);
        SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd");
        formatDate = formatter.format(date);


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 2 deselects dots 0 and 1 and selects dot 2; the bound 3
                // equals the fragment count.
                for (int i = 0; i < 3; i++){
                    indicator.getChildAt(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen comes back to the front, which
        // refreshes the header from the database.
        getData();
    }

    private void getData() {
        MainBeanDao mainBeanDao = MyRoomDataBase.getInstance(this).mainBeanDao();
        List<MainBean> all = mainBeanDao.getAll();
        for (MainBean mainBean:all ){
            Log.e("==", "getData: "+mainBean );
        }
        MainBean mainBean = mainBeanDao.getByTypeAndDate(type,formatDate);
        // With no row for today, the header views keep whatever they last showed, or the layout
        // defaults on the first load.
        if (mainBean != null){
            tv_question.setText(mainBean.getMessage());
            tv_core.setText(""+mainBean.getCore());
            // The rate is used directly as the progress value: a rate of 40 shows as 40% and sets
            // progress 40.
            tv_rate.setText("三省坚持率："+mainBean.getRate()+"%");
            progressBar.setProgress(mainBean.getRate());
        }
    }
}
