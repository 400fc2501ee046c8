/*
 * One page of the detail pager: a single button whose text and target depend on index. Index 1
 * opens the chart. Index 2 and any other value first look up today's MainBean for the type and
 * open the personal or system rating screen with that type, unless the row already holds a nonzero
 * score. setIndex and setType must be called before the view is created, because initView reads
 * them once.
 */
package com.cyvivex.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.cyvivex.myapplication.bean.MainBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ButtonFragment extends Fragment {
    private int index;  //  当前是属于哪个value上的button
    private Button btn;
    /**
     * Category passed on to the rating screens and used in the lookup of today's row.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout params of the root element in
        // fragment_button.
        View view = inflater.inflate(R.layout.fragment_button, null);
        initView(view);

        return view;
    }

    public void setIndex(int i){
        this.index = i;
    }
    public void setType(int i){
        this.type = i;
    }

    private void initView(View view) {
        btn = view.findViewById(R.id.pager_button);
        if (index == 1){
            btn.setText("前往数据之美");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(),ChartActivity.class));
                }
            });
        }else if (index == 2){
            btn.setText("前往个人评价");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    long time = System.currentTimeMillis();
                    final Date date = new Date(time);
                    // Month and day are zero padded, so the text compares equal to the date
                    // strings that CommentActivity and DetailActivity build with the same pattern.
                    SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd");
                    String formatDate = formatter.format(date);
                    MainBean mainBean = MyRoomDataBase.getInstance(getActivity()).mainBeanDao().getByTypeAndDate(type, formatDate);
                    // A nonzero score means today was already rated. A score of 0, or no row for
                    // today, counts as not yet rated.
                    if (mainBean != null && mainBean.getCore() != 0){
                        Toast.makeText(getActivity(), "今天已评价", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(new Intent(getActivity(),CommentActivity.class).putExtra("type",type));
                }
            });
        }else {
            // Reached for index 3 and for any index other than 1 or 2, including the default 0.
            btn.setText("前往系统评价");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long time = System.currentTimeMillis();
                    final Date date = new Date(time);
                    SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd");
                    String formatDate = formatter.format(date);
                    MainBean mainBean = MyRoomDataBase.getInstance(getActivity()).mainBeanDao().getByTypeAndDate(type, formatDate);
                    // Same guard as the personal rating: the system rating checks the same row of
                    // today's MainBean and its score.
                    if (mainBean != null && mainBean.getCore() != 0){
                        Toast.makeText(getActivity(), "今天已评价", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(new Intent(getActivity(),SystemCommentActivity.class).putExtra("type",type));
                }
            });
        }

    }
}
