/*
 * End-to-end Robolectric tests of DetailActivity and the three screens its pages open. A test
 * seeds rows through row, opens the detail screen with a type extra, pages the ViewPager and
 * clicks the page's button by its label. It then follows the started intent and checks views,
 * toasts and the row stored for today. The cases cover showing today's row and the page indicator,
 * the bar chart, checks on and saving of a personal score, and the system score taken from checked
 * questions.
 */
package com.cyvivex.myapplication;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cyvivex.myapplication.utlis.SpUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTestBase {

    /**
     * The extra is named "type", the key the screens read.
     */
    private static DetailActivity detail(int type) {
        return start(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("type", type));
    }

    /** Pages to the given page and clicks its button. */
    private static void clickPage(DetailActivity activity, int page, String label) {
        ((ViewPager) activity.findViewById(R.id.detail_pager)).setCurrentItem(page);
        // Runs the pending page change, so the page's views are attached before its button is
        // searched for under the pager.
        idle();
        clickText(activity.findViewById(R.id.detail_pager), label);
    }

    @Test
    public void detailShowsTodayAndPagesWithTheIndicator() {
        // The message of today's type-1 row is the question shown at the top of the detail screen.
        row(1, TODAY, 80, 50, "今天健身情况怎么样");
        DetailActivity activity = detail(1);
        assertEquals("今天健身情况怎么样", text(activity, R.id.detail_question));
        assertEquals("80", text(activity, R.id.detail_core));
        assertEquals("三省坚持率：50%", text(activity, R.id.detail_rate));
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.detail_progress)).getProgress());
        // The asserted background for type 1 is the blue colour resource.
        assertEquals(ContextCompat.getColor(activity, R.color.blue),
                ((ColorDrawable) activity.findViewById(R.id.content).getBackground()).getColor());

        ((ViewPager) activity.findViewById(R.id.detail_pager)).setCurrentItem(1);
        // Three indicator dots; after paging to 1, only the second is selected.
        LinearLayout indicator = activity.findViewById(R.id.indicator);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 1, indicator.getChildAt(i).isSelected());
        }
        // The toolbar's right button opens EditorThreeActivity.
        activity.findViewById(R.id.right).performClick();
        assertEquals(EditorThreeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chartDrawsOneLabelledBarPerRow() {
        // Three type-0 rows on consecutive days, scored 60, 0 and 90. The zero score still has to
        // produce a bar.
        row(0, "2026-12-01", 60, 0, "a");
        row(0, "2026-12-02", 0, 0, "b");
        row(0, "2026-12-03", 90, 0, "c");
        // Both the setting and the intent extra hold 0, so the chart gets type 0 whichever it
        // reads.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).saveInt("type", 0);
        DetailActivity activity = detail(0);
        clickPage(activity, 0, "前往数据之美");
        ChartActivity chart = next(activity, ChartActivity.class);

        BarChart barChart = chart.findViewById(R.id.barchat);
        List<BarEntry> bars = barChart.getData().getDataSetByIndex(0).getValues();
        // Bars use the 1-based row position as x and the score as y: (1, 60), (2, 0), (3, 90).
        float[][] expected = {{1, 60}, {2, 0}, {3, 90}};
        assertEquals(3, bars.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], bars.get(i).getX(), 0);
            assertEquals(expected[i][1], bars.get(i).getY(), 0);
        }
        XAxis xAxis = barChart.getXAxis();
        // The label at x 3 is the date of the third row; x 4 is past the last row and gives an
        // empty label.
        assertEquals("2026-12-03", xAxis.getValueFormatter().getFormattedValue(3, xAxis));
        assertEquals("", xAxis.getValueFormatter().getFormattedValue(4, xAxis));

        // A tap at three thirtieths of the chart width, where the test expects the third bar. A
        // down then up event makes the tap, and the toast shows the bar's score as a float.
        float x = 3f / 30f * barChart.getWidth();
        long now = SystemClock.uptimeMillis();
        barChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        barChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals("90.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCommentChecksTheScoreAndSavesItOnce() {
        // Today's type-1 row starts with score 0, so the saves below are visible as a change.
        row(1, TODAY, 0, 0, "今天健身情况怎么样");
        DetailActivity activity = detail(1);
        clickPage(activity, 1, "前往个人评价");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The comment screen receives the detail screen's type.
        assertEquals(1, intent.getIntExtra("type", -1));
        CommentActivity comment = start(CommentActivity.class, intent);
        EditText score = comment.findViewById(R.id.comment_et1);
        EditText words = comment.findViewById(R.id.comment_et2);

        // Both fields are empty, so submitting only toasts.
        comment.findViewById(R.id.comment_commit).performClick();
        assertEquals("分数和评价不能为空", ShadowToast.getTextOfLatestToast());
        score.setText("101");
        words.setText("不错");
        comment.findViewById(R.id.comment_commit).performClick();
        assertEquals("分数不能大于100", ShadowToast.getTextOfLatestToast());
        // A value too large for an int and a negative value both get the range message.
        for (String bad : new String[]{"99999999999", "-5"}) {
            score.setText(bad);
            comment.findViewById(R.id.comment_commit).performClick();
            assertEquals("分数须为0到100的整数", ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs changed the stored score, and the screen is still open.
        assertEquals(0, db().mainBeanDao().getByTypeAndDate(1, TODAY).getCore());
        assertFalse(comment.isFinishing());

        // 85 is in range with words present, so it is saved to today's row and the screen
        // finishes.
        score.setText("85");
        comment.findViewById(R.id.comment_commit).performClick();
        assertEquals(85, db().mainBeanDao().getByTypeAndDate(1, TODAY).getCore());
        assertTrue(comment.isFinishing());

        // Today's score is now set, so the same button only toasts.
        clickText(activity.findViewById(R.id.detail_pager), "前往个人评价");
        assertEquals("今天已评价", ShadowToast.getTextOfLatestToast());
        // The earlier intent was already taken at the start, so null here means the second click
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void personalCommentAddsTodaysRowWhenThereIsNone() {
        // The database holds no type-0 row yet, so submitting has to insert today's row.
        DetailActivity activity = detail(0);
        clickPage(activity, 1, "前往个人评价");
        CommentActivity comment = next(activity, CommentActivity.class);
        ((EditText) comment.findViewById(R.id.comment_et1)).setText("70");
        ((EditText) comment.findViewById(R.id.comment_et2)).setText("好");
        comment.findViewById(R.id.comment_commit).performClick();
        assertEquals(70, db().mainBeanDao().getByTypeAndDate(0, TODAY).getCore());
        assertTrue(comment.isFinishing());
    }

    @Test
    public void systemCommentScoresTheShareOfYes() {
        // The three type-2 questions checked below are expected to be in the database once
        // Main2Activity has started.
        start(Main2Activity.class, null);
        DetailActivity activity = detail(2);
        clickPage(activity, 2, "前往系统评价");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemCommentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", -1));
        SystemCommentActivity comment = start(SystemCommentActivity.class, intent);
        LinearLayout questions = comment.findViewById(R.id.system_comment_list);
        assertEquals(3, questions.getChildCount());
        ((CheckBox) questions.getChildAt(0)).setChecked(true);
        ((CheckBox) questions.getChildAt(2)).setChecked(true);
        // Two of three boxes are checked: 2 * 100 / 3 is 200 / 3, which integer division makes 66.
        comment.findViewById(R.id.system_comment_commit).performClick();
        assertEquals(66, db().mainBeanDao().getByTypeAndDate(2, TODAY).getCore());
        assertTrue(comment.isFinishing());

        // With today's type-2 score saved, the system comment button refuses a second visit.
        clickText(activity.findViewById(R.id.detail_pager), "前往系统评价");
        assertEquals("今天已评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemCommentWithoutQuestionsSavesNothing() {
        // The database holds no questions in this test, so the type-1 list is empty. Submitting
        // only toasts, today's row keeps score 0, and the screen stays open.
        row(1, TODAY, 0, 0, "今天健身情况怎么样");
        SystemCommentActivity activity = start(SystemCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemCommentActivity.class).putExtra("type", 1));
        activity.findViewById(R.id.system_comment_commit).performClick();
        assertEquals("没有系统评价", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().mainBeanDao().getByTypeAndDate(1, TODAY).getCore());
        assertFalse(activity.isFinishing());
    }
}
