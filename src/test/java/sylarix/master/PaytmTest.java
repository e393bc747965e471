/*
 * Drives a real PaytmActivity from MainActivity's form against a new PortalServer for each test,
 * with the Paytm SDK stub answering on the main looper. Each test checks the checksum request, the
 * report the portal receives, the last toast and Global.ISPAY. The stub's outcome is static, so
 * tearDown resets it to unpaid, and setUp clears ISPAY.
 */
package sylarix.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import paymentgateway.paytm.PaytmActivity;
import portal.PortalServer;
import sylarix.master.utils.Constant;
import sylarix.master.utils.Global;

/** Paying for a package through Paytm, from MainActivity's button to the portal's answer. */
@RunWith(RobolectricTestRunner.class)
public class PaytmTest {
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
        PaytmPGService.setOutcome(PaytmPGService.Outcome.UNPAID);
        portal.stop();
    }

    private void pay(String... purchase) throws InterruptedException {
        ActivityController<PaytmActivity> screen = Checkout.pay(main, R.id.paytm, PaytmActivity.class, purchase);
        // idleUntil just returns on timeout, so the assertTrue below is what fails a screen that
        // never finishes.
        Checkout.idleUntil(() -> screen.get().isFinishing());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void twoPurchasesGetAChecksumAndAreReportedUnpaid() throws InterruptedException {
        String[][] purchases = {PURCHASE, {"1002", "Ravi Shah", "ravi@example.com", "9000000002", "12", "Physics", "750.50"}};
        for (int i = 0; i < purchases.length; i++) {
            String[] p = purchases[i];
            pay(p);
            assertEquals("Payment Failed.", ShadowToast.getTextOfLatestToast());
            assertFalse(Global.ISPAY);

            // checksums keeps the form the screen posted to generateChecksum, together with the
            // hash the portal returned.
            Map<String, String> order = portal.checksums.get(i);
            assertEquals(Global.TXID, order.get("ORDER_ID"));
            assertEquals(Global.KEY, order.get("MID"));
            assertEquals(p[0], order.get("CUST_ID"));
            assertEquals(p[6], order.get("TXN_AMOUNT"));
            // Joins the student id and the package id with an underscore, for example "1001_11"
            // for the first purchase.
            assertEquals(p[0] + "_" + p[4], order.get("MERC_UNQ_REF"));

            Map<String, String> payment = portal.payments.get(i);
            Checkout.assertReported(payment, p);
            // Only checks that the value is non-empty, because the stub's transaction ids are
            // random.
            assertFalse(payment.get("payumoneyid").isEmpty());
            // In the stub an unpaid answer carries RESPCODE 227, so the reported status must not
            // be the paid code "01".
            assertFalse("01".equals(payment.get("status")));
        }
        assertEquals(2, portal.checksums.size());
        assertEquals(2, portal.payments.size());
        // The two orders differ in ORDER_ID and other fields, and all of them enter the hash, so
        // the two hashes differ.
        assertFalse(portal.checksums.get(0).get("CHECKSUMHASH").equals(portal.checksums.get(1).get("CHECKSUMHASH")));
    }

    @Test
    public void aPaidTransactionIsReportedAsSuccess() throws InterruptedException {
        PaytmPGService.setOutcome(PaytmPGService.Outcome.PAID);
        pay(PURCHASE);
        assertEquals("Payment Success.", ShadowToast.getTextOfLatestToast());
        // A paid transaction is reported with Paytm's RESPCODE "01" as its status, which the
        // portal counts as success.
        assertEquals("01", portal.payments.get(0).get("status"));
        assertTrue(Global.ISPAY);
    }

    @Test
    public void aFailedReportClosesWithTheNetworkMessage() throws InterruptedException {
        // Points only the report URL at port 1, where the test expects no listener, so the
        // checksum succeeds and only the report fails.
        Constant.SEND_PAYMENT_MAIL = Constant.SEND_PAYMENT_MAIL.replace(":" + portal.port() + "/", ":1/");
        pay(PURCHASE);
        assertEquals(Constant.Neterror, ShadowToast.getTextOfLatestToast());
        assertFalse(Global.ISPAY);
    }

    @Test
    public void noNetworkShowsItAndGoesBackToMainActivity() throws InterruptedException {
        // With this outcome the stub calls networkNotAvailable instead of onTransactionResponse,
        // so no report is ever sent.
        PaytmPGService.setOutcome(PaytmPGService.Outcome.NETWORK_NOT_AVAILABLE);
        Checkout.pay(main, R.id.paytm, PaytmActivity.class, PURCHASE);
        // Waits for the toast rather than for the screen to finish.
        Checkout.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" Network not available. ", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(portal.payments.isEmpty());
    }
}
