/*
 * Base class for Robolectric tests. Its helpers open the database singleton and insert a MainBean
 * row, then read it back. They also start an activity through its full lifecycle, follow the
 * intent an activity started, read view text, run pending main-looper work and tap a view by its
 * text. After each test it closes the database singleton and empties the bus map. Both are static,
 * so without this reset their state would carry into the next test.
 */
package com.cyvivex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyvivex.myapplication.bean.MainBean;
import com.cyvivex.myapplication.utlis.LiveDataBus;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Each test starts on a fresh database, fresh settings and an empty bus. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Uses the same pattern as the app's screens, so rows seeded for today match the rows the
     * screens look up and write.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());

    @After
    public void resetSingletons() throws Exception {
        MyRoomDataBase.onDestroy();
        // LiveDataBus offers no way to clear its map, so the private field is emptied through
        // reflection.
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
    }

    static MyRoomDataBase db() {
        return MyRoomDataBase.getInstance(RuntimeEnvironment.getApplication());
    }

    static MainBean row(int type, String date, int core, int rate, String message) {
        MainBean bean = new MainBean();
        bean.setType(type);
        bean.setDate(date);
        bean.setCore(core);
        bean.setRate(rate);
        bean.setMessage(message);
        db().mainBeanDao().insertItem(bean);
        // Reading back gives the caller the bean with its generated id; the lookup assumes one row
        // per type and date.
        return db().mainBeanDao().getByTypeAndDate(type, date);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible, so its
        // views are laid out before assertions.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the most recent intent the activity started. It fails at once if that intent
        // targets a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs all work posted to the main looper, so delayed effects of a click are visible to
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows the given text somewhere under root. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so an ambiguous or missing label fails the test instead
        // of clicking the wrong view.
        org.junit.Assert.assertEquals(text, 1, found.size());
        found.get(0).performClick();
        idle();
    }
}
