/*
 * Opens the tickets screen from its home tile and checks the event spinner, the package cards and
 * booking. Choosing an event replaces the cards. Tapping a card marks it selected, and Book Now
 * opens the selected package's URL. The info icon shows a description popup that closes after a
 * timeout. A replaced get_packages response covers an event with no packages; it is removed in
 * finally so later tests get the default data.
 */
package com.dev.wse.tickets;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.home.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dev.wse.WseTestSupport.backend;
import static com.dev.wse.WseTestSupport.follow;
import static com.dev.wse.WseTestSupport.idle;
import static com.dev.wse.WseTestSupport.launch;
import static com.dev.wse.WseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketsActivityTest {

    private static TicketsActivity openTickets() {
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        home.findViewById(R.id.btnTICKET).performClick();
        return follow(home, TicketsActivity.class);
    }

    private static RecyclerView.ViewHolder card(TicketsActivity tickets, int position) {
        // The activity's packageList and eventList fields are read directly, from the same
        // package.
        return tickets.packageList.findViewHolderForAdapterPosition(position);
    }

    private static TextView text(RecyclerView.ViewHolder card, int id) {
        return card.itemView.findViewById(id);
    }

    @Test
    public void choosingAnEventAndACardBooksThatPackage() {
        TicketsActivity tickets = openTickets();
        waitUntil(() -> tickets.eventList.getAdapter() != null && tickets.packageList.getAdapter() != null);
        // The default response has two events, and the first one is shown with three packages.
        assertEquals(2, tickets.eventList.getAdapter().getCount());
        assertEquals("Expo 2025", tickets.eventList.getAdapter().getItem(0));
        assertEquals("Conference 2025", tickets.eventList.getAdapter().getItem(1));
        assertEquals(3, tickets.packageList.getAdapter().getItemCount());

        tickets.eventList.setSelection(1);
        // Selecting the second event reloads the list with two cards. The wait also needs card 1
        // to be bound before it is read.
        waitUntil(() -> tickets.packageList.getAdapter().getItemCount() == 2 && card(tickets, 1) != null);
        assertEquals("Day Pass", text(card(tickets, 0), R.id.type).getText().toString());
        assertEquals("350", text(card(tickets, 1), R.id.price).getText().toString());

        card(tickets, 1).itemView.findViewById(R.id.cardLayout).performClick();
        idle(200);
        // The tapped card takes the highlight colour while the other card goes back to white, so
        // only one card is selected at a time.
        assertEquals(0xFFEE163A, ((CardView) card(tickets, 1).itemView).getCardBackgroundColor().getDefaultColor());
        assertEquals(0xFFFFFFFF, ((CardView) card(tickets, 0).itemView).getCardBackgroundColor().getDefaultColor());

        tickets.findViewById(R.id.bookNow).performClick();
        idle(100);
        Intent view = shadowOf(tickets).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Book Now opens the selected card's package URL with ACTION_VIEW.
        assertEquals("https://tickets.example/conference/full", view.getDataString());
    }

    @Test
    public void infoIconShowsTheDescriptionUntilItTimesOut() {
        TicketsActivity tickets = openTickets();
        waitUntil(() -> tickets.packageList.getAdapter() != null && card(tickets, 1) != null);
        card(tickets, 1).itemView.findViewById(R.id.ticketDetail).performClick();
        // The popup is read as the latest one the application has shown.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        TextView tipText = (TextView) tip.getContentView();
        assertEquals("Exhibition halls, every conference track and the networking lunch.",
                tipText.getText().toString().trim());
        // The text colour is expected to be white, which comes from the popup's style.
        assertEquals(0xFFFFFFFF, tipText.getCurrentTextColor());
        // The popup is still showing at 24 s and gone by 26 s, which places the timeout between
        // those two times.
        idle(24000);
        assertTrue(tip.isShowing());
        idle(2000);
        assertFalse(tip.isShowing());
    }

    @Test
    public void bookNowAfterAnEventWithoutPackagesAsksForATicket() {
        // In this response the first event has no packages and the second has one, so the list can
        // be emptied after a card has been shown.
        backend().overrides.put("/api/v1/get_packages", "{\"data\":{\"mainEvents\":[{\"name\":\"Open Day\",\"packages\":[]},"
                + "{\"name\":\"Gala\",\"packages\":[{\"title\":\"Seat\",\"amount\":\"$20\",\"exhibition\":\"No\","
                + "\"conference\":\"No\",\"packageUrl\":\"https://tickets.example/gala/seat\",\"longDescription\":\"Dinner\"}]}]}}");
        try {
            TicketsActivity tickets = openTickets();
            waitUntil(() -> tickets.eventList.getAdapter() != null && tickets.packageList.getAdapter() != null);
            // Choosing the event with a package first makes sure a card exists before the empty
            // event is chosen.
            tickets.eventList.setSelection(1);
            waitUntil(() -> card(tickets, 0) != null);
            tickets.eventList.setSelection(0);
            // An empty list after the switch shows that the earlier card is no longer there.
            waitUntil(() -> tickets.packageList.getAdapter().getItemCount() == 0);
            tickets.findViewById(R.id.bookNow).performClick();
            idle(100);
            assertEquals("Please select ticket!", ShadowToast.getTextOfLatestToast());
            // No intent was started, so the empty choice did not open any URL.
            assertNull(shadowOf(tickets).getNextStartedActivity());
        } finally {
            // The override is removed even when an assertion fails, so other tests keep the
            // default packages.
            backend().overrides.remove("/api/v1/get_packages");
        }
    }
}
