/*
 * Checks the call-forwarding screens. HomeActivity opens OptionActivity for one of four options,
 * and the option screen opens the Active, Stop and Status screens, which dial codes through
 * ACTION_DIAL intents. Screens are built with Robolectric from intents carrying option_no and
 * option_title. click performs a click and returns the next started intent, or null when nothing
 * started. Dialed numbers are compared as whole tel: URI strings, in which # appears
 * percent-encoded as %23.
 */
package com.evrevel.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrevel.howtocallforward.Activity.ActiveActivity;
import com.evrevel.howtocallforward.Activity.ForwardAlwaysHelpActivity;
import com.evrevel.howtocallforward.Activity.HomeActivity;
import com.evrevel.howtocallforward.Activity.OptionActivity;
import com.evrevel.howtocallforward.Activity.StatusActivity;
import com.evrevel.howtocallforward.Activity.StopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ForwardingTest extends AppTest {

    /**
     * An optionNo of 0 leaves option_no out entirely, which is how the missing-option case is
     * built. A null title is still put as an extra.
     */
    private static <T extends Activity> T open(Class<T> screen, int optionNo, String title) {
        Intent intent = new Intent(context(), screen);
        if (optionNo != 0) {
            intent.putExtra("option_no", optionNo);
        }
        intent.putExtra("option_title", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent out of Robolectric's queue, so each click's intent
     * is read exactly once.
     */
    private static Intent click(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen, int optionNo, String title) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getIntExtra defaults to 0, so an absent option_no reads as 0 here.
        assertEquals(optionNo, intent.getIntExtra("option_no", 0));
        assertEquals(title, intent.getStringExtra("option_title"));
    }

    private static void assertDials(String number, Intent intent) {
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // Compares the whole data string, so the encoding of * and # must match exactly.
        assertEquals(number, intent.getData().toString());
    }

    private static void assertDetail(Activity screen, int detail) {
        // The detail text must equal the option's string resource, for example stop2 for option 2.
        assertEquals(screen.getString(detail), ((TextView) screen.findViewById(R.id.tvDetail)).getText().toString());
    }

    /** Job 10. */
    @Test
    public void homeOpensEachOptionWithItsNumberAndTitle() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Each of the four image buttons maps to option numbers 1 to 4 with its own title.
        assertOpens(click(home, R.id.ivAlways), OptionActivity.class, 1, "Always Call Forward");
        assertOpens(click(home, R.id.ivBusy), OptionActivity.class, 2, "Forward When Busy");
        assertOpens(click(home, R.id.ivUnanswered), OptionActivity.class, 3, "Forward When Unanswered");
        assertOpens(click(home, R.id.ivUnreachable), OptionActivity.class, 4, "Forward When Unreachable");
        // Back on home finishes it.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Job 11. */
    @Test
    public void optionHubOpensActiveStopAndStatusForItsOption() {
        OptionActivity hub = open(OptionActivity.class, 2, "Forward When Busy");

        assertEquals("Forward When Busy", ((TextView) hub.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, hub.findViewById(R.id.ivHowToUse).getVisibility());
        // The hub passes its own option number on and gives each target a fixed title.
        assertOpens(click(hub, R.id.ivActive), ActiveActivity.class, 2, "Active Service");
        assertOpens(click(hub, R.id.ivStop), StopActivity.class, 2, "Stop Service");
        assertOpens(click(hub, R.id.ivStatus), StatusActivity.class, 2, "Status Service");
    }

    @Test
    public void onlyTheAlwaysHubOffersHelp() {
        OptionActivity hub = open(OptionActivity.class, 1, "Always Call Forward");

        // Help is visible for option 1, while option 2 above keeps it gone.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ivHowToUse).getVisibility());
        Intent help = click(hub, R.id.ivHowToUse);
        assertEquals(ForwardAlwaysHelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("How To Use?", help.getStringExtra("option_title"));
    }

    @Test
    public void screensWithoutAnOptionNumberSayTryAgainAndGoBack() {
        // Each of the four screens, opened without option_no, toasts this exact text and finishes
        // during setup.
        for (Class<? extends Activity> screen : List.of(OptionActivity.class, ActiveActivity.class, StopActivity.class, StatusActivity.class)) {
            Activity opened = open(screen, 0, null);

            assertEquals("Try gain.", ShadowToast.getTextOfLatestToast());
            assertTrue(opened.isFinishing());
        }
    }

    /** Job 12, for each option. */
    @Test
    public void activeDialsTheForwardingCodeForATenDigitNumber() {
        // The codes follow option order, so index option - 1 picks the code; only option 4 has the
        // extra **10 segment.
        String[] codes = {"tel:**21*9876543210%23", "tel:**67*9876543210%23", "tel:**62*9876543210%23", "tel:**61*9876543210**10%23"};
        int[] details = {R.string.active1, R.string.active2, R.string.active3, R.string.active4};
        for (int option = 1; option <= 4; option++) {
            ActiveActivity active = open(ActiveActivity.class, option, "Active Service");
            ((EditText) active.findViewById(R.id.etActiveMoNo)).setText("9876543210");

            assertDials(codes[option - 1], click(active, R.id.ivSet));
            assertDetail(active, details[option - 1]);
        }
    }

    @Test
    public void activeRefusesANumberThatIsNotTenDigits() {
        ActiveActivity active = open(ActiveActivity.class, 1, "Active Service");
        // Both 9 and 11 digits are refused: nothing starts and a toast shows.
        for (String number : new String[]{"987654321", "98765432101"}) {
            ((EditText) active.findViewById(R.id.etActiveMoNo)).setText(number);

            assertNull(click(active, R.id.ivSet));
            assertEquals("Enter Valid Mobile Number.", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Job 13, for each option. */
    @Test
    public void stopDialsTheStopAndEraseCodes() {
        // The stop code is #service# and erase is ##service#, both for the same service number.
        String[] services = {"21", "67", "62", "61"};
        int[] details = {R.string.stop1, R.string.stop2, R.string.stop3, R.string.stop4};
        for (int option = 1; option <= 4; option++) {
            StopActivity stop = open(StopActivity.class, option, "Stop Service");
            String service = services[option - 1];

            assertDials("tel:%23" + service + "%23", click(stop, R.id.ivClickToStop));
            assertDials("tel:%23%23" + service + "%23", click(stop, R.id.ivEraseAllCallForward));
            assertDetail(stop, details[option - 1]);
        }
    }

    /** Job 14, for each option. */
    @Test
    public void statusDialsTheCheckCode() {
        String[] services = {"21", "67", "62", "61"};
        int[] details = {R.string.status1, R.string.status2, R.string.status3, R.string.status4};
        for (int option = 1; option <= 4; option++) {
            StatusActivity status = open(StatusActivity.class, option, "Status Service");

            // The status check dials *#service#.
            assertDials("tel:*%23" + services[option - 1] + "%23", click(status, R.id.ivCheckStatus));
            assertDetail(status, details[option - 1]);
        }
    }

    /** Job 15. */
    @Test
    public void helpShowsItsTitleAndABanner() {
        // The stored config gives the help screen's banner an id, and idle lets the load finish.
        storeAdConfig();
        ForwardAlwaysHelpActivity help = open(ForwardAlwaysHelpActivity.class, 0, "How To Use?");
        idle();

        assertEquals("How To Use?", ((TextView) help.findViewById(R.id.tvTitle)).getText().toString());
        FrameLayout banner = help.findViewById(R.id.fl_Admob_Banner_Ads_Container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // One child means the single AdView was added.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void helpWithoutATitleGoesBack() {
        ForwardAlwaysHelpActivity help = open(ForwardAlwaysHelpActivity.class, 0, null);

        // A null title makes the screen finish during setup.
        assertTrue(help.isFinishing());
    }
}
