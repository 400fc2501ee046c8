package com.cyvivex.myapplication;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvivex.myapplication.bean.MainBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves today's personal score for the type passed in the intent.
 */
public class CommentActivity extends BaseActivity {
    private EditText et1,et2;
    private Button btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initToolbar("返", "添加个人评价", null, null, null);
        initView();
    }

    private void initView() {
        et1 = (EditText) findViewById(R.id.comment_et1);
        et2 = (EditText) findViewById(R.id.comment_et2);
        btn = (Button) findViewById(R.id.comment_commit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = getIntent().getIntExtra("type", 0);
                MainBeanDao mainBeanDao = MyRoomDataBase.getInstance(CommentActivity.this).mainBeanDao();
                long time = System.currentTimeMillis();
                final Date date = new Date(time);
                SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd");
                String formatDate = formatter.format(date);
                MainBean mainBean = mainBeanDao.getByTypeAndDate(type, formatDate);
                Log.e("===", "onClick: " + (mainBean == null));
                String core = et1.getText().toString();
                String comment = et2.getText().toString();
                // Both the score and the comment must be non-empty before anything is saved.
                if (TextUtils.isEmpty(core) || TextUtils.isEmpty(comment)){
                    Toast.makeText(CommentActivity.this, "分数和评价不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the upper bound is checked, so negative scores pass. Non-numeric or
                // out-of-int-range text makes Integer.valueOf throw.
                if (Integer.valueOf(core).intValue() > 100){
                    Toast.makeText(CommentActivity.this, "分数不能大于100", Toast.LENGTH_SHORT).show();
                    return;
                }

                // This updates today's existing row instead of inserting one, so a row for this
                // type and date must already exist.
                mainBean.setCore(Integer.valueOf(core));
                Log.e("==", "onClick: "+formatDate);
                mainBean.setDate(formatDate);
                mainBean.setType(type);
                // Room matches the row to update by its primary key.
                mainBeanDao.updateItem(mainBean);
                finish();

            }
        });
    }
}
