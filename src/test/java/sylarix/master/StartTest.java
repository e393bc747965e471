/*
 * Checks the launcher's wiring without completing a payment: the buttons, the screens they open,
 * Global's state after the presses and the retry policy of the special queue. A PortalServer is
 * started for each test, and Checkout.startPortal points Constant's URLs at it, so any call a
 * screen makes reaches the local server.
 */
package sylarix.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paymentgateway.instamojo.InstamojoActivity;
import paymentgateway.paytm.PaytmActivity;
import portal.PortalServer;
import sylarix.master.utils.AppController;
import sylarix.master.utils.Constant;
import sylarix.master.utils.Global;

/** The start: MainActivity, the launcher, and the payment screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = Checkout.startPortal();
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    @Test
    public void launcherOpensBothPaymentScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportActionBar().isShowing());
        // AppController.onCreate sets this when the application starts, before any Activity
        // exists.
        assertNotNull(Global.AppsFont);
        assertEquals("Instamojo", ((Button) main.findViewById(R.id.instamojo)).getText().toString());
        assertEquals("Paytm", ((Button) main.findViewById(R.id.paytm)).getText().toString());
        String[] purchase = {"1001", "Asha Rao", "asha@example.com", "9000000001", "11", "Maths", "499"};

        // The press fills Global, and Checkout.pay checks that the Intent names InstamojoActivity
        // before it builds the screen from that Intent.
        InstamojoActivity instamojo = Checkout.pay(main, R.id.instamojo, InstamojoActivity.class, purchase).get();
        TextView title = instamojo.getSupportActionBar().getCustomView().findViewById(R.id.title);
        assertEquals("Online Payment", title.getText().toString());

        PaytmActivity paytm = Checkout.pay(main, R.id.paytm, PaytmActivity.class, purchase).get();
        // Only checks that the Paytm screen has set a single content view.
        assertEquals(1, ((ViewGroup) paytm.findViewById(android.R.id.content)).getChildCount());
        // Global keeps the values of the last press, here Paytm's, which used the same purchase.
        assertEquals("1001", Global.StudentID);
        // A UUID string is always 36 characters long: 32 hex digits and 4 hyphens.
        assertEquals(36, Global.TXID.length());
    }

    @Test(expected = TimeoutError.class)
    public void paymentCallsAreNeverRetried() throws Exception {
        // The request is only queued and the test never waits for its answer, so its null
        // listeners are not used here.
        StringRequest payment = new StringRequest(Request.Method.POST, Constant.SEND_PAYMENT_MAIL, null, null);
        AppController.getInstance().addToRequestQueueSpecial(payment);
        // Calls retry directly on the policy that addToRequestQueueSpecial set. With zero retries
        // the first call rethrows the given TimeoutError, which the expected clause requires.
        payment.getRetryPolicy().retry(new TimeoutError());
    }
}
