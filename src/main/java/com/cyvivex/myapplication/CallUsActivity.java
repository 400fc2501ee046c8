/*
 * Shows the contact page: inflates its layout and labels the shared toolbar, whose back text
 * finishes the activity.
 */
package com.cyvivex.myapplication;

import android.os.Bundle;

public class CallUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_us);
        initToolbar("返","联系我们",null,null,null);
    }
}
