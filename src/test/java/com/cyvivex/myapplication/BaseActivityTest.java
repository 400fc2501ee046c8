/*
 * Checks the touch handling of two screens, AboutUsActivity and CommentActivity. A second
 * ACTION_DOWN within half a second is consumed. isShouldHideInput is true only for an EditText
 * touched outside its bounds.
 */
package com.cyvivex.myapplication;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BaseActivityTest extends AppTestBase {

    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds a bare ACTION_DOWN at window coordinates, with down time and event time both
        // equal to now and meta state 0.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void secondTapWithinHalfASecondIsDropped() throws Exception {
        AboutUsActivity activity = start(AboutUsActivity.class, null);
        // Nothing takes a tap below the toolbar, so a tap that reaches the window returns false.
        assertFalse(activity.dispatchTouchEvent(down(10, 400)));
        // The same tap right after the first is consumed, so dispatch returns true.
        assertTrue(activity.dispatchTouchEvent(down(10, 400)));
        // Waiting 600 ms passes the half-second window, so the next tap is dispatched normally
        // again.
        Thread.sleep(600);
        assertFalse(activity.dispatchTouchEvent(down(10, 400)));
    }

    @Test
    public void keyboardHidesOnlyForAnEditTextTouchedOutside() {
        CommentActivity activity = start(CommentActivity.class, null);
        EditText edit = activity.findViewById(R.id.comment_et1);
        View button = activity.findViewById(R.id.comment_commit);
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        // The centre of the EditText in window coordinates, the same space as the MotionEvent
        // coordinates.
        float insideX = at[0] + edit.getWidth() / 2f, insideY = at[1] + edit.getHeight() / 2f;
        assertFalse(activity.isShouldHideInput(edit, down(insideX, insideY)));
        // Five pixels below the bottom edge counts as outside.
        assertTrue(activity.isShouldHideInput(edit, down(insideX, at[1] + edit.getHeight() + 5)));
        // A touch exactly on the left edge also counts as outside.
        assertTrue(activity.isShouldHideInput(edit, down(at[0], insideY)));
        // The touch point is outside the button, yet it returns false because the view is not an
        // EditText.
        assertFalse(activity.isShouldHideInput(button, down(insideX, at[1] + edit.getHeight() + 5)));
        // A null view never asks for the keyboard to be hidden.
        assertFalse(activity.isShouldHideInput(null, down(0, 0)));
    }
}
