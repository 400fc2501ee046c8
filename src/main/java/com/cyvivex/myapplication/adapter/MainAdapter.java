package com.cyvivex.myapplication.adapter;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvivex.myapplication.R;
import com.cyvivex.myapplication.bean.MainBean;

import java.util.List;

/**
 * One card per bean: message, date, score, rate and a progress bar at the rate.
 */
public class MainAdapter extends ItemAdapter<MainBean> {

    public MainAdapter(List<MainBean> list) {
        super(list, R.layout.item_main);
    }

    @Override
    void bind(View view, MainBean bean) {
        ((TextView) view.findViewById(R.id.main_item_message)).setText(bean.getMessage());
        ((TextView) view.findViewById(R.id.main_item_date)).setText(bean.getDate());
        ((TextView) view.findViewById(R.id.main_item_core)).setText("" + bean.getCore());
        ((TextView) view.findViewById(R.id.main_item_rate)).setText("三省坚持率：" + bean.getRate() + "%");
        ((ProgressBar) view.findViewById(R.id.main_item_progress)).setProgress(bean.getRate());
        // The colour arrives as the text of a colour int.
        if (!TextUtils.isEmpty(bean.getColor())) {
            ((CardView) view).setCardBackgroundColor(Integer.parseInt(bean.getColor()));
        }
    }
}
