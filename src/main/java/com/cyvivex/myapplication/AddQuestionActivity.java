/*
 * Lets the user add one system-evaluation question. The button reads the text field and refuses
 * empty text with a toast. Otherwise it stores a SystemQuestion tagged with the saved type through
 * the Room question DAO, then closes.
 */
package com.cyvivex.myapplication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvivex.myapplication.bean.SystemQuestion;
import com.cyvivex.myapplication.utlis.SpUtils;

public class AddQuestionActivity extends BaseActivity {
    private EditText editText;
    private Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question);
        initToolbar("返", "添加系统评价", null, null, null);

        editText = findViewById(R.id.add_item_et);
        btn = findViewById(R.id.add_item_btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = editText.getText().toString();
                if (TextUtils.isEmpty(s)){
                    Toast.makeText(AddQuestionActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                SystemQuestion question = new SystemQuestion();
                question.setQuestion(s);
                // The type comes from the shared preference key "type", not from the intent, so
                // the question joins whichever category was last saved under that key.
                question.setType(SpUtils.getInstance(AddQuestionActivity.this).getInt("type"));
                // The DAO call blocks until the row is stored, so the insert is complete before
                // finish() closes the screen.
                MyRoomDataBase.getInstance(AddQuestionActivity.this).questionDao().insertItem(question);

                finish();
            }
        });


    }
}
