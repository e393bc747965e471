package sylarix.master.utils;

import android.graphics.Typeface;

/**
 * The values that the screens share while the app runs: the student, the package being bought and
 * the state of its payment.
 */
public class Global {
    public static Typeface AppsFont;
    public static ProfileDetail profileDetail = new ProfileDetail();
    public static String StudentID;
    public static String PACKAGE_ID;
    public static String PACKAGE_NAME;
    public static String NETCOST;
    /**
     * MainActivity.pay sets this anew for each purchase. Both gateways send it as the order id.
     */
    public static String TXID;
    public static String discountamount;
    public static String vouchercode;
    /**
     * Tests expect this to be true only after a paid checkout whose report reached the portal.
     */
    public static boolean ISPAY;

    //Paytm merchant settings
    public static String KEY = "ExamPortal00000000001";
    public static String CHANNEL_ID = "WAP";
    public static String INDUSTRY_TYPE_ID = "Retail";
    public static String WEBSITE = "DEFAULT";

    public static class ProfileDetail {
        public String name;
        public String email;
        public String mobileno;
    }
}
