/*
 * Base for the app's screens: it fixes portrait orientation, fills a shared toolbar and filters
 * touches. Each ACTION_DOWN passes through dispatchTouchEvent. A down that comes within 500 ms of
 * the last accepted one is dropped, and a down outside a focused EditText hides the soft keyboard.
 * Subclasses call initToolbar after setContentView, because it looks up the toolbar views in the
 * inflated layout.
 */
package com.cyvivex.myapplication;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseActivity extends AppCompatActivity {
    RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the down-event filtering for every subclass; openTouchDelay(false) turns it off
        // and leaves plain dispatch.
        openTouchDelay(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * A null rightText hides the right view and ignores rightLinstener; a null BackListner makes
     * the left view finish the activity.
     */
    public void initToolbar(String LeftText, String CenterText, String rightText, View.OnClickListener BackListner, View.OnClickListener rightLinstener){
        toolbar = findViewById(R.id.toolbar);
        TextView left = toolbar.findViewById(R.id.back);
        left.setText(LeftText);
        TextView center = toolbar.findViewById(R.id.title);
        center.setText(CenterText);
        TextView right = toolbar.findViewById(R.id.right);
        if (rightText == null){
            right.setVisibility(View.GONE);
        }else {
            right.setVisibility(View.VISIBLE);
            right.setText(rightText);
            right.setOnClickListener(rightLinstener);
        }
        if (BackListner == null){
           left.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   finish();
               }
           });
        }else {
            left.setOnClickListener(BackListner);
        }
    }
    private long mLastClickTime;
    private boolean mOpenTouchEventDelay;
    /*
      如果disPatchTouchEvent(MotionEvent ev)被消费掉则后面的onTouchListener也不会被消费
    这里统一处理分发点击事件
        */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN && mOpenTouchEventDelay){
            //防止快速点击
            if (isFastDoubleClick()) {
                // Returning true consumes the down without dispatching it, so no view sees the
                // press start.
                return true;
            }
            //点击隐藏软键盘
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // The window sees other events first; the activity's onTouchEvent runs only when no view
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * 判断两次点击的间隔，如果小于500，则认为是多次无效点击
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Example: downs at t=1000 and t=1300 give timeD=300, so the second is dropped and
        // mLastClickTime stays 1000; a down at 1600 gives 600 and is accepted. A negative gap,
        // from the clock moving back, is accepted.
        if (0<=timeD && timeD<=500) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }
    protected void openTouchDelay(boolean isOpen){
        mOpenTouchEventDelay = isOpen;
    }
    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 因为当用户点击EditText时则不能隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The field bounds are in window coordinates from getLocationInWindow. The test is
            // strict, so a touch exactly on an edge counts as outside and hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
