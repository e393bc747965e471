package sylarix.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.BooleanSupplier;

import portal.PortalServer;
import sylarix.master.utils.Constant;
import sylarix.master.utils.Global;

/** What the tests share: the portal stand-in, MainActivity's form and the main looper. */
class Checkout {
    /**
     * The values passed to pay, the purchase arrays and assertReported's field list all follow
     * this order.
     */
    static final int[] FORM = {R.id.studentid, R.id.name, R.id.email, R.id.mobileno, R.id.packageid,
            R.id.packagename, R.id.amount};

    /** Starts the portal stand-in and points Constant's endpoints at it, so that no run reaches the real host. */
    static PortalServer startPortal() throws Exception {
        // Port 0 lets the system choose a free port, which port() then reads back.
        PortalServer portal = new PortalServer(0);
        String base = "http://127.0.0.1:" + portal.port() + "/";
        for (Field field : Constant.class.getFields()) {
            if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())) {
                // Only the scheme and host up to the first slash after it are replaced, so each
                // path is kept. A value without that prefix is left as it is. Final fields are
                // skipped because they cannot be set.
                field.set(null, ((String) field.get(null)).replaceFirst("^https?://[^/]+/+", base));
            }
        }
        return portal;
    }

    /** Types a purchase into MainActivity's form, presses a gateway's button and opens the screen it starts. */
    static <T extends Activity> ActivityController<T> pay(MainActivity main, int button, Class<T> screen, String... values) {
        for (int i = 0; i < FORM.length; i++) {
            ((EditText) main.findViewById(FORM[i])).setText(values[i]);
        }
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** Checks that the portal holds the purchase's own order id and typed values as reported. */
    static void assertReported(Map<String, String> payment, String... purchase) {
        assertEquals(Global.TXID, payment.get("orderid"));
        // The null entry skips mobileno, which is not checked in the report.
        String[] fields = {"studentid", "studentname", "email", null, "packageid", "packagename", "amount"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                assertEquals(fields[i], purchase[i], payment.get(fields[i]));
            }
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(done, 15000);
    }

    static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The main looper is drained every 10 ms. 15000 ms gives up to 1500 rounds. A timeout
        // returns without failing, so callers must assert afterwards.
        for (long i = 0; i < millis / 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
