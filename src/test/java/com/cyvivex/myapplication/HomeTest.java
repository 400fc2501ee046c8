/*
 * Robolectric tests for the home screens: the launcher screen Main2Activity with its three cards
 * and navigation drawer, and the list-based MainActivity. The first test checks that launching
 * seeds three questions per type and a today row for each of types 0 to 2, keeps an older row, and
 * shows the first card's rate after a second resume. The others drive the drawer through its slide
 * frames, and check the list's per-type rows and how they react to a colour posted on the "color1"
 * bus.
 */
package com.cyvivex.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvivex.myapplication.utlis.LiveDataBus;
import com.cyvivex.myapplication.utlis.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /** Runs the drawer's slide, which Android drives from drawing frames. */
    private static void settle(DrawerLayout drawer) {
        // Forty 16 ms steps, 640 ms in all, with computeScroll after each one so the drawer's
        // scroller moves. isDrawerOpen changes only after the slide settles.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void launcherSeedsQuestionsAndTodayRowsThenShowsTheRate() throws Exception {
        // 24 hours before now, in the same yyyy-MM-dd form as TODAY, so this row belongs to an
        // earlier day.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() - 24 * 3600 * 1000L);
        // This extra type-0 row is why type 0 ends with two rows below, while types 1 and 2 have
        // one each.
        row(0, yesterday, 70, 0, "昨天");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyvivex.myapplication");
        // Checks that the manifest's launcher entry is Main2Activity, then builds it from that
        // same intent.
        assertEquals(Main2Activity.class.getName(), launch.getComponent().getClassName());
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class, launch).setup();

        for (int type = 0; type < 3; type++) {
            assertEquals(3, db().questionDao().getByType(type).size());
            assertNotNull(db().mainBeanDao().getByTypeAndDate(type, TODAY));
            assertEquals(type == 0 ? 2 : 1, db().mainBeanDao().getByType(type).size());
        }
        // The cards fill only on a later resume, so the test cycles pause and resume before
        // reading them.
        Main2Activity activity = controller.pause().resume().get();
        assertEquals(TODAY, text(activity, R.id.main_item_date));
        assertEquals("今天工作怎么样", text(activity, R.id.main_item_message));
        assertEquals("0", text(activity, R.id.main_item_core));
        assertEquals("三省坚持率：50%", text(activity, R.id.main_item_rate));
        // The rate text and the progress bar must agree at 50.
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.main_item_progress)).getProgress());

        // Clicking the second card opens a screen for type 1 and also saves 1 as the shared "type"
        // preference.
        activity.findViewById(R.id.main_item_bg2).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        assertEquals(1, SpUtils.getInstance(activity).getInt("type"));
    }

    @Test
    public void drawerOpensTheContactAndAboutScreens() {
        Main2Activity activity = start(Main2Activity.class, null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // On this screen the title bar's back button opens the drawer instead of finishing.
        activity.findViewById(R.id.back).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        NavigationView nav = activity.findViewById(R.id.main_nav);
        // Picking the contact item must both close the drawer and start CallUsActivity.
        nav.getMenu().performIdentifierAction(R.id.callus, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        CallUsActivity callUs = next(activity, CallUsActivity.class);
        assertEquals("联系我们", text(callUs, R.id.title));
        callUs.findViewById(R.id.back).performClick();
        assertTrue(callUs.isFinishing());

        AboutUsActivity aboutUs = start(AboutUsActivity.class, null);
        assertEquals("关于我们", text(aboutUs, R.id.title));
        aboutUs.findViewById(R.id.back).performClick();
        assertTrue(aboutUs.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void listHomeShowsOneEntryPerTypeAndTakesTheBusColour() {
        // One today row per type, each with a distinct message, so the list order can be checked
        // as types 0, 1 and 2.
        row(0, TODAY, 10, 0, "工作");
        row(1, TODAY, 20, 0, "健身");
        row(2, TODAY, 30, 0, "同事");
        MainActivity activity = start(MainActivity.class, null);
        RecyclerView recycler = activity.findViewById(R.id.main_recycle);
        assertEquals(3, recycler.getAdapter().getItemCount());
        String[] messages = {"工作", "健身", "同事"};
        for (int i = 0; i < 3; i++) {
            TextView message = recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.main_item_message);
            assertEquals(messages[i], message.getText().toString());
        }

        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));

        LiveDataBus.get().with("color1", Integer.class).setValue(Color.GREEN);
        // Lets the posted colour reach the rows before they are checked.
        idle();
        for (int i = 0; i < 3; i++) {
            CardView card = (CardView) recycler.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(Color.GREEN, card.getCardBackgroundColor().getDefaultColor());
        }
    }
}
