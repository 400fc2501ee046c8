/*
 * Records today's personal score for a category. On submit it reads the type from the intent and
 * looks up the MainBean for that type and today's date. It checks that both fields are filled and
 * that the score parses to 0..100, then updates the row or inserts a new one and closes.
 */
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
        et1 = findViewById(R.id.comment_et1);
        et2 = findViewById(R.id.comment_et2);
        btn = findViewById(R.id.comment_commit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to type 0 when the starter sent no type extra.
                int type = getIntent().getIntExtra("type", 0);
                MainBeanDao mainBeanDao = MyRoomDataBase.getInstance(CommentActivity.this).mainBeanDao();
                long time = System.currentTimeMillis();
                final Date date = new Date(time);
                SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd");
                String formatDate = formatter.format(date);
                // The lookup runs before validation, so it happens even when the input is then
                // refused.
                MainBean mainBean = mainBeanDao.getByTypeAndDate(type, formatDate);
                Log.e("===", "onClick: " + (mainBean == null));
                String core = et1.getText().toString();
                // Only checked for emptiness below; nothing from it is stored on the bean.
                String comment = et2.getText().toString();
                if (TextUtils.isEmpty(core) || TextUtils.isEmpty(comment)){
                    Toast.makeText(CommentActivity.this, "分数和评价不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Text that is no int (digits past the int range, say) or a negative score is
                // refused like one over 100.
                int score;
                try {
                    score = Integer.parseInt(core);
                } catch (NumberFormatException e) {
                    score = -1;
                }
                // Example: "85" passes, while "-3" and "abc" reach this toast and "101" reaches
                // the next one.
                if (score < 0){
                    Toast.makeText(CommentActivity.this, "分数须为0到100的整数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (score > 100){
                    Toast.makeText(CommentActivity.this, "分数不能大于100", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Today's row is updated; when there is none yet (the day turned since the home
                // screen made it), one is inserted.
                boolean isNew = mainBean == null;
                if (isNew){
                    mainBean = new MainBean();
                }
                // A found row already holds this type and date, so setting them again leaves it
                // unchanged; for a new row these setters are the only source of those values.
                mainBean.setCore(score);
                Log.e("==", "onClick: "+formatDate);
                mainBean.setDate(formatDate);
                mainBean.setType(type);
                if (isNew){
                    // Room's update matches the row by its primary key, so the bean that was found
                    // must be passed back rather than a fresh one.
                    mainBeanDao.insertItem(mainBean);
                }else {
                    mainBeanDao.updateItem(mainBean);
                }
                finish();

            }
        });
    }
}
