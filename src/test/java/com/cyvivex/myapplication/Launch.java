package com.cyvivex.myapplication;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, under Robolectric, and prints what its first screen shows.
 * Run it with the README's start command; it is not one of the tests.
 */
public class Launch extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyvivex.myapplication");
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The first resume writes today's rows; the cards fill on the next one, as on a device.
        Activity activity = Robolectric.buildActivity(type, launch).setup().pause().resume().get();
        System.out.println(type.getSimpleName() + " running, "
                + ((LifecycleOwner) activity).getLifecycle().getCurrentState() + ": " + text(activity, R.id.title));
        int[][] cards = {
                {R.id.main_item_message, R.id.main_item_date, R.id.main_item_core, R.id.main_item_rate},
                {R.id.main_item_message2, R.id.main_item_date2, R.id.main_item_core2, R.id.main_item_rate2},
                {R.id.main_item_message3, R.id.main_item_date3, R.id.main_item_core3, R.id.main_item_rate3}};
        for (int[] card : cards) {
            System.out.println("  " + text(activity, card[0]) + " | " + text(activity, card[1])
                    + " | " + text(activity, card[2]) + " | " + text(activity, card[3]));
        }
    }
}
