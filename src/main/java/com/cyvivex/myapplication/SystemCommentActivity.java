/*
 * Lists the SystemQuestion texts of the intent's type as checkboxes. On submit it looks up today's
 * MainBean for that type, creating one if none exists. It sets the score from the checked boxes,
 * saves through MainBeanDao and finishes.
 */
package com.cyvivex.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyvivex.myapplication.bean.MainBean;
import com.cyvivex.myapplication.bean.SystemQuestion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Saves today's system score for the type passed in the intent: the share of its questions
 * answered yes, in percent.
 */
public class SystemCommentActivity extends BaseActivity {
    private LinearLayout lin_questions;
    private Button btn;
    private List<CheckBox> boxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_comment);
        initToolbar("返", "系统评价", null, null, null);
        initView();
    }

    private void initView() {
        // Defaults to type 0 when the intent has no "type" extra.
        final int type = getIntent().getIntExtra("type", 0);
        lin_questions = findViewById(R.id.system_comment_list);
        btn = findViewById(R.id.system_comment_commit);
        // One checkbox per question, in query order. boxes keeps them so the click handler can
        // count them without walking the layout.
        for (SystemQuestion question : MyRoomDataBase.getInstance(this).questionDao().getByType(type)) {
            CheckBox box = new CheckBox(this);
            box.setText(question.getQuestion());
            lin_questions.addView(box);
            boxes.add(box);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no questions, it only shows a toast: nothing is written, the screen stays
                // open, and the division by boxes.size() below is never reached.
                if (boxes.isEmpty()) {
                    Toast.makeText(SystemCommentActivity.this, "没有系统评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                int yes = 0;
                for (CheckBox box : boxes) {
                    if (box.isChecked()) {
                        yes++;
                    }
                }
                MainBeanDao mainBeanDao = MyRoomDataBase.getInstance(SystemCommentActivity.this).mainBeanDao();
                // Today in yyyy-MM-dd form and the default time zone. It is the key for the lookup
                // and the date stored on a new row.
                String formatDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                MainBean mainBean = mainBeanDao.getByTypeAndDate(type, formatDate);
                // As in CommentActivity, a missing row for today is inserted.
                boolean isNew = mainBean == null;
                if (isNew) {
                    mainBean = new MainBean();
                    mainBean.setDate(formatDate);
                    mainBean.setType(type);
                }
                // Rounded down, so two of three gives 66.
                mainBean.setCore(yes * 100 / boxes.size());
                // An existing row keeps its message, rate and colour; only its score changes
                // before updateItem.
                if (isNew) {
                    mainBeanDao.insertItem(mainBean);
                } else {
                    mainBeanDao.updateItem(mainBean);
                }
                finish();
            }
        });
    }
}
