/*
 * Drives a real InstamojoActivity from MainActivity's form against a new PortalServer for each
 * test, while the Instamojo SDK stub answers at once. Each test checks the last toast, the final
 * Global.ISPAY value and what the portal recorded. setUp resets ISPAY because a static can keep a
 * value from an earlier test. tearDown puts the shared stub back to unpaid for the same reason.
 */
package sylarix.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instamojo.android.Instamojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import paymentgateway.instamojo.InstamojoActivity;
import portal.PortalServer;
import sylarix.master.utils.Constant;
import sylarix.master.utils.Global;

/** Paying for a package through Instamojo, from MainActivity's button to the portal's answer. */
@RunWith(RobolectricTestRunner.class)
public class InstamojoTest {
    /**
     * The order matches Checkout.FORM: student id, name, email, mobile, package id, package name,
     * amount.
     */
    private static final String[] PURCHASE = {"1001", "Asha Rao", "asha@example.com", "9000000001", "11", "Maths", "499"};
    private PortalServer portal;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        portal = Checkout.startPortal();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Global.ISPAY = false;
    }

    @After
    public void tearDown() {
        // Instamojo.getInstance() returns one instance that every test shares, so without this
        // reset a status set by one test would carry into the next.
        Instamojo.getInstance().setPaymentStatus("Failed");
        portal.stop();
    }

    /**
     * Waits up to Checkout's default 15 s for the screen to finish. idleUntil just returns on
     * timeout, so the assertTrue is what fails a screen that never closes.
     */
    private void pay(String... purchase) throws InterruptedException {
        ActivityController<InstamojoActivity> screen = Checkout.pay(main, R.id.instamojo, InstamojoActivity.class, purchase);
        Checkout.idleUntil(() -> screen.get().isFinishing());
        assertTrue(screen.get().isFinishing());
        // Takes the finished screen through the rest of its lifecycle before the next purchase
        // opens another one.
        screen.pause().stop().destroy();
    }

    @Test
    public void twoPurchasesAreRequestedOrderedAndReportedUnpaid() throws InterruptedException {
        String[][] purchases = {PURCHASE,
                {"1002", "Ravi Shah", "ravi@example.com", "9000000002", "12", "Physics", "750.50"}};
        for (int i = 0; i < purchases.length; i++) {
            String[] p = purchases[i];
            pay(p);
            assertEquals("Payment Failed.", ShadowToast.getTextOfLatestToast());
            assertFalse(Global.ISPAY);

            // Indexing by i works because each purchase adds exactly one entry to each portal
            // list; the size checks after the loop confirm this.
            Map<String, String> request = portal.paymentRequests.get(i);
            assertEquals(p[1], request.get("buyername"));
            assertEquals(p[2], request.get("email"));
            assertEquals(p[3], request.get("phone"));
            // The package id, not its name, is sent as Instamojo's purpose.
            assertEquals(p[4], request.get("purpose"));
            assertEquals(p[6], request.get("amount"));
            // create_order stores the payment request's id next to the new order id, which ties
            // the order to this request.
            assertEquals(request.get("id"), portal.orders.get(i).get("id"));

            Map<String, String> payment = portal.payments.get(i);
            Checkout.assertReported(payment, p);
            // For Instamojo, payumoneyid carries the payment request id.
            assertEquals(request.get("id"), payment.get("payumoneyid"));
            // The stub's default status "Failed" is reported as "0", while a paid checkout is
            // reported as "1" (see the next test).
            assertEquals("0", payment.get("status"));
        }
        assertEquals(2, portal.paymentRequests.size());
        assertEquals(2, portal.orders.size());
        assertEquals(2, portal.payments.size());
        // Each press draws a new TXID, so the two reports have different order ids.
        assertFalse(portal.payments.get(0).get("orderid").equals(portal.payments.get(1).get("orderid")));
    }

    @Test
    public void aPaidCheckoutIsReportedAndSetsIsPay() throws InterruptedException {
        Instamojo.getInstance().setPaymentStatus("Credit");
        pay(PURCHASE);
        assertEquals("Payment Success.", ShadowToast.getTextOfLatestToast());
        assertTrue(Global.ISPAY);
        assertEquals("1", portal.payments.get(0).get("status"));
    }

    @Test
    public void aCancelledCheckoutReportsNothing() throws InterruptedException {
        // A null status makes the stub call onPaymentCancelled. This happens after the order
        // exists but before any report, so orders has one entry and payments none.
        Instamojo.getInstance().setPaymentStatus(null);
        pay(PURCHASE);
        assertEquals("cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, portal.orders.size());
        assertTrue(portal.payments.isEmpty());
    }

    @Test
    public void aFailedReportClosesWithTheNetworkMessage() throws InterruptedException {
        Instamojo.getInstance().setPaymentStatus("Credit");
        // Points only the report URL at port 1, where the test expects no listener. The request
        // and the order still succeed, and only the report fails with the network error.
        Constant.SEND_PAYMENT_MAIL = Constant.SEND_PAYMENT_MAIL.replace(":" + portal.port() + "/", ":1/");
        pay(PURCHASE);
        assertEquals(Constant.Neterror, ShadowToast.getTextOfLatestToast());
        assertFalse(Global.ISPAY);
    }

    @Test
    public void anEmptyAmountStopsAfterThePaymentRequest() throws InterruptedException {
        // The portal rejects an empty amount with a message and no id. The screen logs that answer
        // but never reaches create_order and never finishes.
        ActivityController<InstamojoActivity> screen = Checkout.pay(main, R.id.instamojo, InstamojoActivity.class,
                "1001", "Asha Rao", "asha@example.com", "9000000001", "11", "Maths", "");
        Checkout.idleUntil(() -> !ShadowLog.getLogsForTag("PaymentRequestResponse").isEmpty());
        // Uses a short 1 s wait because this check expects nothing to appear; the full 15 s would
        // only slow the test.
        Checkout.idleUntil(() -> !ShadowLog.getLogsForTag("orderResponse").isEmpty(), 1000);
        assertFalse(ShadowLog.getLogsForTag("PaymentRequestResponse").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("orderResponse").isEmpty());
        assertTrue(portal.paymentRequests.isEmpty());
        assertTrue(portal.orders.isEmpty());
        assertTrue(portal.payments.isEmpty());
        assertFalse(screen.get().isFinishing());
    }
}
