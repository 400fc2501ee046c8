/*
 * Settings screen for one category: it shows the category's card color and opens the color picker
 * and the question editor. The category is the stored "type" preference. The displayed color is
 * the stored "color"+(type+1) value, or a default for each type when none is stored. A color
 * picked in ColorActivity repaints the swatch and is posted on LiveDataBus under "color1".
 */
package com.cyvivex.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.myapplication.utlis.LiveDataBus;
import com.cyvivex.myapplication.utlis.SpUtils;

public class EditorThreeActivity extends BaseActivity {

    private LinearLayout lin_color;
    private View colorView;
    private LinearLayout lin_editor;
    private TextView tv_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_three);
        initToolbar("返","编辑三省",null,null,null);
        initView();

    }

    private void initView() {
        lin_color = findViewById(R.id.editor_color_lin);
        colorView = findViewById(R.id.editor_color_view);
        int type = SpUtils.getInstance(this).getInt("type");
        // Types 0, 1 and 2 map to the keys color1, color2 and color3, the same keys Main2Activity
        // reads for its three cards.
        int color = SpUtils.getInstance(this).getInt("color"+(type+1));
        // A stored 0 counts as no custom color. In that case type 0 shows red, 1 shows blue and 2
        // shows orange, and any other type leaves the swatch background as the layout set it.
        if (color != 0){
            setColorViewBg(color);
        }else {
            if (type == 0){
                setColorViewBg(ContextCompat.getColor(this,R.color.red));
            }

            if (type == 1){
                setColorViewBg(ContextCompat.getColor(this,R.color.blue));
            }

            if (type == 2){
                setColorViewBg(ContextCompat.getColor(this,R.color.orange));
            }
        }
        lin_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EditorThreeActivity.this,ColorActivity.class),100);
            }
        });
        lin_editor = findViewById(R.id.editor_system_lin);
        lin_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditorThreeActivity.this,EditorSystemActivity.class));
            }
        });
    }

    private void setColorViewBg(int resId) {
        // The cast requires the swatch's background to be a GradientDrawable; its fill color is
        // changed in place.
        GradientDrawable drawable = (GradientDrawable) colorView.getBackground();
        drawable.setColor(resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result sets the color; a cancel leaves it unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK){
            // Falls back to Color.RED when the result Intent carries no "color" extra.
            int color = data.getIntExtra("color",Color.RED);
            Log.e("===", "onActivityResult: "+color );
            setColorViewBg(color);
            LiveDataBus.get().with("color1", Integer.class).setValue(color);
        }
    }
}
