/*
 * Draws a bar chart of the stored scores for the type kept in shared preferences. getData loads
 * the MainBean rows for that type and turns row i into a bar at x = i + 1 whose height is its
 * score. It then hands the bars to setData, and the axis formatter reads the same datas list to
 * label each bar with its date. initView must run before getData, since setData writes into the
 * chart that initView configures.
 */
package com.cyvivex.myapplication;

import android.os.Bundle;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyvivex.myapplication.bean.MainBean;
import com.cyvivex.myapplication.utlis.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends BaseActivity {
   private BarChart barChart;
    /**
     * Kept as a field so the X-axis formatter can map bar positions back to row dates after
     * getData has filled it.
     */
    List<MainBean> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        initToolbar("返", "数据之美", null, null, null);
        initView();
        getData();
    }

    private void getData() {
       // Same preference key that AddQuestionActivity reads; the intent is not consulted.
       int type =  SpUtils.getInstance(this).getInt("type");
        SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd");
        MyRoomDataBase.getInstance(this).mainBeanDao().getByTypeAndDate(type, formatter.format(System.currentTimeMillis()));
        datas = MyRoomDataBase.getInstance(this).mainBeanDao().getByType(type);
        ArrayList<BarEntry> list = new ArrayList<>();
        int i = 0;
        for (MainBean bean:datas){
            // Incrementing before the add puts the first bar at x = 1: three rows give bars at 1,
            // 2 and 3.
            i++;
           list.add(new BarEntry(i,bean.getCore()));
        }
        setData(list);

    }

    private void initView() {
       barChart = findViewById(R.id.barchat);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(ChartActivity.this, e.getY()+"", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole numbers, so the formatter's int cast lands on a row
        // index.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(3);
        //设置X轴最多显示几个
        xAxis.setAxisMaximum(30f);
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Row i is drawn at x = i + 1, so a value v is labelled with
                // datas.get((int) v - 1).getDate(). Values outside 1..size get an empty label.
                if (value >= 1 && value <= datas.size()){
                    return (datas.get(((int) value) - 1).getDate());
                }else {
                    return "";
                }
            }
        });

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(10, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        // CommentActivity refuses scores over 100, which matches this 0..100 axis.
        leftAxis.setAxisMaximum(100);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        barChart.animateY(3000);
    }

    private void setData(ArrayList<BarEntry> list) {
        BarDataSet set1;
        // On the first call the chart has no data, so the else branch builds the data set. A later
        // call with a filled chart only swaps the entries and tells the chart to recompute.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(list);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(list, "评价");
            set1.setDrawValues(false);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bars are 0.9 wide on unit spacing, which leaves a gap of 0.1 between neighbours.
            data.setBarWidth(0.9f);
            barChart.setData(data);
        }
    }
}
