/*
 * Checks the scripts page against the fake teleprompter. After connecting, the prompter sends a
 * !!scripts line holding a JSON array, and the test reads back the titles of the visible rows,
 * narrows them through the search box and taps rows to see the load command the app sends back.
 * rows walks the view tree for shown views with id subtitleidSH, so titles reflects only what the
 * RecyclerView has bound and laid out. The second test also flips the flow switch and rebuilds the
 * activity to show the switch value persists.
 */
package com.welterex.nanotelprompterremote;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScriptsTest {
    /**
     * Three scripts with IDs 12, 7 and 3. Two titles contain intro in different case, so the
     * filter test shows that matching ignores case.
     */
    private static final String LIST =
            "!!scripts[{\"ID\":12,\"Title\":\"Intro\"},{\"ID\":7,\"Title\":\"Weather\"},{\"ID\":3,\"Title\":\"Sports INTRO\"}]";

    /** The views showing the titles of the rows on screen, in order. */
    private static List<TextView> rows(View view) {
        List<TextView> found = new ArrayList<>();
        // A matching view is not searched further, and isShown drops rows that are hidden.
        if (view.getId() == R.id.subtitleidSH && view.isShown()) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static String titles(HomeActivity activity) {
        StringBuilder text = new StringBuilder();
        for (TextView row : rows(activity.scriptsFragment.recyclerView)) text.append(row.getText()).append(';');
        return text.toString();
    }

    private static HomeActivity connectedWithList(Prompter prompter, ActivityController<HomeActivity> controller)
            throws Exception {
        HomeActivity activity = controller.get();
        // Index 1 is the Scripts page, so its RecyclerView is laid out when the list arrives.
        activity.viewPager.setCurrentItem(1);
        prompter.connect(activity, "Stage");
        prompter.send(LIST);
        // Weather appears only once the list has been parsed and bound, so this waits for the
        // incoming line to take effect.
        Prompter.waitFor(() -> titles(activity).contains("Weather"));
        return activity;
    }

    @Test
    public void incomingListShowsRowsAndSearchFilters() throws Exception {
        try (Prompter prompter = new Prompter()) {
            HomeActivity activity = connectedWithList(prompter, Robolectric.buildActivity(HomeActivity.class).setup());
            assertEquals("Intro;Weather;Sports INTRO;", titles(activity));
            EditText search = activity.findViewById(R.id.scripts_searchText);
            search.setText("intro");
            Prompter.idle();
            assertEquals("Intro;Sports INTRO;", titles(activity));
            search.setText("");
            Prompter.idle();
            assertEquals("Intro;Weather;Sports INTRO;", titles(activity));

            // a malformed list keeps what was parsed before the error
            prompter.send("!!scripts[{\"ID\":5,\"Title\":\"Kept\"},{\"ID\":\"x\"}]");
            // Only Kept remains, so the three earlier rows are replaced rather than merged with
            // the partial list.
            Prompter.waitFor(() -> titles(activity).equals("Kept;"));
            assertEquals("Kept;", titles(activity));
        }
    }

    @Test
    public void tappingRowLoadsScriptByFlowSwitchAndSwitchIsStored() throws Exception {
        boolean flowAtStart;
        try (Prompter prompter = new Prompter()) {
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            HomeActivity activity = connectedWithList(prompter, controller);
            FlowSwitch flow = activity.findViewById(R.id.scripts_on_off_switch);
            // The test works from whatever state the switch starts in, so both expected commands
            // are derived from it.
            flowAtStart = flow.checked;
            EditText search = activity.findViewById(R.id.scripts_searchText);
            search.setText("weather");
            Prompter.idle();
            ((View) rows(activity.scriptsFragment.recyclerView).get(0).getParent()).performClick();
            // Expected is lt, then f or i chosen by the switch, then the ID. For example, a switch
            // that starts on gives ltf7.
            assertEquals((flowAtStart ? "ltf" : "lti") + "7", prompter.lineStarting("lt"));

            flow.performClick();
            Prompter.idle();
            assertEquals(!flowAtStart, flow.checked);
            ((View) rows(activity.scriptsFragment.recyclerView).get(0).getParent()).performClick();
            assertEquals((flowAtStart ? "lti" : "ltf") + "7", prompter.lineStarting("lt"));

            activity.findViewById(R.id.scripts_button).performClick();
            // scripts_button sends the single command g.
            assertEquals("g", prompter.lineStarting("g"));
            controller.pause().stop().destroy();
        }
        // A new activity built after destroy reads the switch back, which shows the flipped value
        // was stored.
        HomeActivity reopened = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FlowSwitch flow = reopened.findViewById(R.id.scripts_on_off_switch);
        assertEquals(!flowAtStart, flow.checked);
    }
}
