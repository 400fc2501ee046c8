/*
 * Shows the about page: inflates its layout and labels the shared toolbar, whose back text
 * finishes the activity.
 */
package com.cyvivex.myapplication;

import android.os.Bundle;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initToolbar("返","关于我们",null,null,null);
    }
}
