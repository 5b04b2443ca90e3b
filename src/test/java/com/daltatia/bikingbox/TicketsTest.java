/*
 * Robolectric tests that drive the ticket list and its entry screen through adding, editing,
 * deleting and sending tickets, checking the list adapter, the route database and the consumptions
 * the server records. Each test opens the list from the home screen's navigator with one stored
 * route. enterTicket then plays the entry screen: it fills the fields, answers the camera request
 * with a written photo file, presses OK and hands the result back to the list. Sending runs in the
 * background, so those tests poll with waitUntil.
 */
package com.daltatia.bikingbox;

import static com.daltatia.bikingbox.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.TravelMode;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    /**
     * JUnit runs the StandIn rule around each test, so each test starts with reset static app
     * state and a running server that the app's URL properties point at.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** The ticket list as the navigator's test slot opens it, with one stored route. */
    private static BikingBoxScan openTickets() {
        BikingBoxToepassing home = Robolectric.buildActivity(BikingBoxToepassing.class).setup().get();
        // The route is stored before the list opens, so rows can show the route's name for the
        // code "ieper-loop".
        RouteDatabase.getInstance(home).insertRoute("ieper-loop", "Ieper bike loop", "A loop", "12.5", TravelMode.CYCLING, 0.0, "");
        home.getNavigator().openScan();
        // getNextStartedActivity takes the intent that openScan started, and the list is built
        // from it as the navigator would launch it.
        return Robolectric.buildActivity(BikingBoxScan.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Fills the entry screen the list opened, photographs the receipt and returns its result to the list. */
    private static void enterTicket(BikingBoxScan list, String amount, String partner) throws Exception {
        // This takes the entry request started by the add button or an item click; taking it
        // removes it, so a later call sees only newer requests.
        ShadowActivity.IntentForResult entry = shadowOf(list).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(BikingBoxScanEtiketActivity.class, entry.intent).setup().get();
        ((EditText) screen.findViewById(Id.amount)).setText(amount);
        ((EditText) screen.findViewById(Id.handelaarsCode)).setText(partner);
        // No camera runs here, so the test writes a file at the EXTRA_OUTPUT path the screen asked
        // for.
        screen.findViewById(Id.snapButton).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        // The camera result must reach the entry screen before OK is pressed, so the screen sees
        // its photo.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        screen.findViewById(Id.ok).performClick();
        // Forwards the entry screen's result code and intent to the list as the answer to its
        // original request.
        shadowOf(list).receiveResult(entry.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static View row(BikingBoxScan list, int position) {
        ListView tickets = (ListView) list.findViewById(Id.bonnenListId);
        // Builds a fresh row with no view to reuse, so it shows the adapter's data at call time.
        return tickets.getAdapter().getView(position, null, tickets);
    }

    private static int count(BikingBoxScan list) {
        return ((ListView) list.findViewById(Id.bonnenListId)).getAdapter().getCount();
    }

    @Test
    public void addedTicketIsListedWithItsRouteNameAndAnEditReplacesIt() throws Exception {
        BikingBoxScan list = openTickets();
        list.findViewById(Id.addButton).performClick();
        enterTicket(list, "12.5", "P100");
        View row = row(list, 0);
        assertEquals("12.5", ((TextView) row.findViewById(Id.amount)).getText().toString());
        assertEquals("Ieper bike loop", ((TextView) row.findViewById(Id.route)).getText().toString());
        assertEquals("P100", ((TextView) row.findViewById(Id.handelaarsCode)).getText().toString());

        ListView tickets = (ListView) list.findViewById(Id.bonnenListId);
        // Clicking row 0 opens the entry screen in update mode; peek leaves that request for
        // enterTicket to take.
        tickets.performItemClick(row, 0, 0);
        Intent edit = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals("update", edit.getStringExtra("status"));
        enterTicket(list, "20.0", "P200");

        // The edit replaces the ticket, so both the list and the database still hold one.
        assertEquals(1, count(list));
        assertEquals("20.0", ((TextView) row(list, 0).findViewById(Id.amount)).getText().toString());
        assertEquals(1, RouteDatabase.getInstance(list).getEtiketten().size());

        RouteDatabase.getInstance(list).deleteRoute("ieper-loop");
        // With its route deleted, the row shows an empty route name, so the name is looked up each
        // time a row is built.
        assertEquals("", ((TextView) row(list, 0).findViewById(Id.route)).getText().toString());
    }

    @Test
    public void incompleteTicketIsNotAddedAndCheckedTicketsAreDeleted() throws Exception {
        BikingBoxScan list = openTickets();
        list.findViewById(Id.addButton).performClick();
        ShadowActivity.IntentForResult entry = shadowOf(list).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(BikingBoxScanEtiketActivity.class, entry.intent).setup().get();
        // OK is pressed with no amount, partner or photo, and the list stays empty.
        screen.findViewById(Id.ok).performClick();
        shadowOf(list).receiveResult(entry.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(0, count(list));

        list.findViewById(Id.addButton).performClick();
        enterTicket(list, "12.5", "P100");
        ((CheckBox) row(list, 0).findViewById(Id.toDelete)).setChecked(true);
        // The box is read from a newly built row, so a checked state set on one row view survives
        // rebuilding.
        assertTrue(((CheckBox) row(list, 0).findViewById(Id.toDelete)).isChecked());
        list.findViewById(Id.deleteButton).performClick();
        assertEquals(0, count(list));
        assertTrue(RouteDatabase.getInstance(list).getEtiketten().isEmpty());
    }

    private BikingBoxScan sendTicket(String amount) throws Exception {
        BikingBoxScan list = openTickets();
        // The sent consumption carries this email, which the test checks on the server side.
        LocalPreferences.getInstance(list).setEmail("me@example.org");
        list.findViewById(Id.addButton).performClick();
        enterTicket(list, amount, "P100");
        list.findViewById(Id.send).performClick();
        return list;
    }

    @Test
    public void sentTicketsWinByThePartnersRuleAndLeaveTheList() throws Exception {
        // With the same partner P100, 12.0 wins and 8.0 does not, so the server's rule for that
        // partner decides by the amount.
        BikingBoxScan won = sendTicket("12.0");
        waitUntil(() -> count(won) == 0);
        TextView winner = (TextView) won.findViewById(Id.wonId);
        assertEquals(View.VISIBLE, winner.getVisibility());
        assertTrue(winner.getText().toString().contains("5.0"));
        // The first recorded consumption starts with the partner code, amount, email and route
        // code, followed by fields this test fixes.
        assertTrue(standIn.server.consumptions.get(0).startsWith("P100 12.0 me@example.org ieper-loop 4 true"));

        BikingBoxScan lost = sendTicket("8.0");
        waitUntil(() -> count(lost) == 0);
        assertEquals(View.GONE, lost.findViewById(Id.wonId).getVisibility());
    }

    @Test
    public void ticketsStayWhenTheServiceIsDown() throws Exception {
        // With the server stopped, sending fails: a toast reports it and the ticket stays in the
        // list.
        standIn.server.stop();
        BikingBoxScan list = sendTicket("12.0");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(list.getString(Strings.submission_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(list));
    }
}
