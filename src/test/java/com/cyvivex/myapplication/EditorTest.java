/*
 * Robolectric tests for the question-editing screens and the theme-colour picker, using the app
 * database through db(). Before each test the shared preference "type" is set to 1, and the
 * question lists and the add screen are checked against that type. The colour test makes a full
 * round trip: the editor starts the picker for a result, the picker saves red and finishes, and
 * that result is fed back so the editor swatch, the "color1" bus value and a newly started home
 * screen all show red. The other tests seed rows through question() and then check list sizes,
 * started intents, toasts and database rows after clicks.
 */
package com.cyvivex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyvivex.myapplication.bean.SystemQuestion;
import com.cyvivex.myapplication.utlis.LiveDataBus;
import com.cyvivex.myapplication.utlis.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppTestBase {

    @Before
    public void saveType() {
        // AddQuestionActivity stores new text under this saved type, so the last test reads its
        // row back with getByType(1).
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).saveInt("type", 1);
    }

    /**
     * Returns the stored row rather than the argument, so the object carries the database's own
     * fields and can be sent to the editor, then updated or deleted. This assumes the newest row
     * of a type comes last in getByType's order.
     */
    private static SystemQuestion question(String text, int type) {
        SystemQuestion question = new SystemQuestion();
        question.setQuestion(text);
        question.setType(type);
        db().questionDao().insertItem(question);
        List<SystemQuestion> stored = db().questionDao().getByType(type);
        return stored.get(stored.size() - 1);
    }

    @Test
    public void themeColourIsSavedAndSpreadToTheScreens() {
        EditorThreeActivity editor = start(EditorThreeActivity.class, null);
        editor.findViewById(R.id.editor_color_lin).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ColorActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker must be started for a result with request code 100; receiveResult below
        // replays this same request intent.
        assertEquals(100, request.requestCode);

        ColorActivity colors = start(ColorActivity.class, request.intent);
        RecyclerView recycler = colors.findViewById(R.id.color_recycle);
        // Position 1 of the colour list is expected to be red. Clicking it saves red under
        // "color2", sets RESULT_OK and finishes the picker.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Color.RED, SpUtils.getInstance(colors).getInt("color2"));
        assertEquals(Activity.RESULT_OK, shadowOf(colors).getResultCode());
        assertTrue(colors.isFinishing());

        // Hands the picker's result intent back to the editor, as Android does when the picker
        // closes.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(colors).getResultIntent());
        GradientDrawable swatch = (GradientDrawable) editor.findViewById(R.id.editor_color_view).getBackground();
        assertEquals(Color.RED, swatch.getColor().getDefaultColor());
        assertEquals(Color.RED, (int) LiveDataBus.get().with("color1", Integer.class).getValue());

        // A home screen started only now must also colour its second card red.
        Main2Activity home = start(Main2Activity.class, null);
        assertEquals(Color.RED, ((CardView) home.findViewById(R.id.main_item_bg2)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void questionListOpensItsEditorsAndReloads() {
        // Two type-1 rows and one type-0 row, so the list for saved type 1 shows 2 items.
        question("跑步", 1);
        question("出汗", 1);
        question("任务", 0);
        ActivityController<EditorSystemActivity> controller = Robolectric.buildActivity(EditorSystemActivity.class).setup();
        EditorSystemActivity activity = controller.get();
        RecyclerView recycler = activity.findViewById(R.id.system_question_recycle);
        assertEquals(2, recycler.getAdapter().getItemCount());

        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorItemActivity.class.getName(), item.getComponent().getClassName());
        // The whole question travels as the serializable "item" extra.
        assertEquals("跑步", ((SystemQuestion) item.getSerializableExtra("item")).getQuestion());

        activity.findViewById(R.id.system_tv_add).performClick();
        assertEquals(AddQuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The add screen is not run. The row is inserted directly, and the pause/resume cycle
        // stands in for coming back, which must reload the list from 2 to 3 items.
        question("达标", 1);
        controller.pause().resume();
        assertEquals(3, recycler.getAdapter().getItemCount());
    }

    @Test
    public void editorItemSavesChangedTextRefusesEmptyAndDeletes() {
        SystemQuestion stored = question("跑步", 1);
        // Sending the stored copy lets saving and deleting act on the existing row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorItemActivity.class).putExtra("item", stored);
        EditorItemActivity editor = start(EditorItemActivity.class, intent);
        EditText text = editor.findViewById(R.id.editor_item_et);
        assertEquals("跑步", text.getText().toString());

        // Blank text must only show the toast and keep the screen open.
        text.setText("");
        editor.findViewById(R.id.editor_item_btn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        text.setText("快走");
        editor.findViewById(R.id.editor_item_btn).performClick();
        // The row is updated in place, so type 1 still has exactly one row, now with the new text.
        assertEquals("快走", db().questionDao().getByType(1).get(0).getQuestion());
        assertTrue(editor.isFinishing());

        // A second editor on the same intent deletes the row through the title bar's right button,
        // which leaves type 1 empty.
        start(EditorItemActivity.class, intent).findViewById(R.id.right).performClick();
        assertTrue(db().questionDao().getByType(1).isEmpty());
    }

    @Test
    public void addQuestionStoresTextWithTheSavedType() {
        AddQuestionActivity activity = start(AddQuestionActivity.class, null);
        activity.findViewById(R.id.add_item_btn).performClick();
        // An empty submit must write nothing.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(db().questionDao().getByType(1).isEmpty());

        ((EditText) activity.findViewById(R.id.add_item_et)).setText("拉伸");
        activity.findViewById(R.id.add_item_btn).performClick();
        assertEquals("拉伸", db().questionDao().getByType(1).get(0).getQuestion());
        assertTrue(activity.isFinishing());
    }
}
