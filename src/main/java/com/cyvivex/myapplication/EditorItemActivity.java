/*
 * Edits one system question passed in the starting Intent under "item". The text field is
 * prefilled from it, the button writes the edited text back through the question DAO, and the
 * toolbar listener deletes the question instead. Both paths call finish(), so the list screen that
 * opened this one reloads its rows when it resumes.
 */
package com.cyvivex.myapplication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvivex.myapplication.bean.SystemQuestion;

public class EditorItemActivity extends BaseActivity {

    private Button btn;
    private SystemQuestion question;
    private EditText editText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_item);
        initToolbar("返", "编辑系统问答", "删", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRoomDataBase.getInstance(EditorItemActivity.this).questionDao().deleteItem(question);
                EditorItemActivity.this.finish();
            }
        });
        initView();
    }

    private void initView() {
        editText = findViewById(R.id.editor_item_et);
        // The extra must hold a SystemQuestion. The field is set here, before any toolbar click
        // can reach the delete listener that reads it.
        question = (SystemQuestion) getIntent().getSerializableExtra("item");
        Log.e("===", "initView: "+question );
        editText.setText(question.getQuestion());
        btn = findViewById(R.id.editor_item_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = editText.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so a string of spaces
                // still passes and is saved.
                if (TextUtils.isEmpty(str)){
                    Toast.makeText(EditorItemActivity.this,"内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    question.setQuestion(str);
                    MyRoomDataBase.getInstance(EditorItemActivity.this).questionDao().updateItem(question);
                    EditorItemActivity.this.finish();
                }

            }
        });
    }
}
