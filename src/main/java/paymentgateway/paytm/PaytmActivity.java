/*
 * Runs a Paytm payment for a package selected elsewhere, with order id, merchant settings, amount
 * and customer id read from Global. onCreate first asks the app's server for a checksum over the
 * order fields, then onStartTransaction sends the same fields plus that checksum to the Paytm SDK
 * in production mode. The SDK's transaction response fills txnId, amount, respcode and related
 * fields, which sendResponseEmail reports to the mail endpoint; that reply, or a network error,
 * ends in transactionStatus, which toasts, may set Global.ISPAY and finishes. SDK failure
 * callbacks instead open MainActivity with a toast.
 */
package paymentgateway.paytm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import sylarix.master.MainActivity;
import sylarix.master.R;
import sylarix.master.json.JSONUtils;
import sylarix.master.json.PaymentData;
import sylarix.master.json.PaytmResponse;
import sylarix.master.json.RegisterResponse;
import sylarix.master.utils.AppController;
import sylarix.master.utils.Constant;
import sylarix.master.utils.Global;

import java.util.HashMap;
import java.util.Map;

public class PaytmActivity extends FragmentActivity {

    private PaytmResponse paytmResponse;
    private RegisterResponse registerResponse;
    private PaymentData mData;
    private MainActivity mainActivity;
    /**
     * Hash returned by the checksum request; onStartTransaction attaches it to the order, so it
     * has to be set before that method runs.
     */
    private String checksumhash;
    private String status;
    /**
     * Created only in sendResponseEmail and shown while the report is sent; each dismiss call is
     * guarded because the field is null until then.
     */
    private ProgressDialog progressbar;
    private String amount;
    private String txnId;
    /**
     * RESPCODE from the SDK response; sent to the mail endpoint as the status field.
     */
    private String respcode;
    private String bankTxnId;
    private String paymentmode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        mainActivity = new MainActivity();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Starts the flow; onStartTransaction runs only from this request's success callback.
        getChecksum();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The keyboard-hidden mode is set again here so it applies each time the activity becomes
        // visible, not only on creation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void getChecksum() {
        StringRequest sendrequest = new StringRequest(Request.Method.POST, Constant.CHECKSUM_GENERATER, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("Checksum response",s);
                paytmResponse = JSONUtils.getPaytmResponse(s);
                checksumhash = paytmResponse.CHECKSUMHASH;
                Log.e("Checksum",checksumhash);
                onStartTransaction();
                // progressbar is still null during this request, since only sendResponseEmail
                // creates it; the check keeps dismiss from throwing.
                if (progressbar != null) {
                    progressbar.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                transactionStatus(Constant.Neterror);
                if (progressbar != null) {
                    progressbar.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // These fields are repeated in onStartTransaction; the server computes the
                // returned hash from this request, so a field changed in one place and not the
                // other leaves the order and its hash out of step.
                params.put("ORDER_ID", Global.TXID);
                params.put("MID", Global.KEY);
                params.put("CUST_ID",Global.StudentID);
                params.put("CHANNEL_ID", Global.CHANNEL_ID);
                params.put("INDUSTRY_TYPE_ID", Global.INDUSTRY_TYPE_ID);
                params.put("WEBSITE", Global.WEBSITE);
                params.put("TXN_AMOUNT", Global.NETCOST);
                params.put("CALLBACK_URL", Constant.CHECKSUM_VERIFY);
                // Joins student and package ids with an underscore, e.g. student 42 and package 7
                // give 42_7.
                params.put("MERC_UNQ_REF",Global.StudentID+"_"+ Global.PACKAGE_ID);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(sendrequest);
    }

    public void onStartTransaction() {
        // Uses the production service; the map below carries getChecksum's fields plus
        // CHECKSUMHASH.
        PaytmPGService service = PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put( "ORDER_ID", Global.TXID);
        paramMap.put( "MID" , Global.KEY);
        paramMap.put( "CUST_ID" , Global.StudentID);
        paramMap.put( "CHANNEL_ID" ,  Global.CHANNEL_ID);
        paramMap.put( "INDUSTRY_TYPE_ID" , Global.INDUSTRY_TYPE_ID);
        paramMap.put( "WEBSITE" , Global.WEBSITE);
        paramMap.put( "TXN_AMOUNT" , Global.NETCOST);
        paramMap.put( "CALLBACK_URL", Constant.CHECKSUM_VERIFY);
        paramMap.put("CHECKSUMHASH" ,checksumhash);
        paramMap.put("MERC_UNQ_REF",Global.StudentID+"_"+ Global.PACKAGE_ID);
        PaytmOrder order = new PaytmOrder(paramMap);
        // The second argument is null, so no client certificate is given to the service.
        service.initialize(order, null);
        service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle bundle) {
                Log.d("LOG", "Payment Success : " + bundle);
                String resMessage = bundle.getString("RESPMSG");
                // Both branches store the same bundle fields and send the report; RESPMSG only
                // chooses nothing beyond the toast text, and RESPCODE is what reaches the server
                // as status.
                if(resMessage.equals("Txn Successful.")) {
                    status = bundle.getString("STATUS");
                    txnId = bundle.getString("TXNID");
                    amount = bundle.getString("TXNAMOUNT");
                    respcode = bundle.getString("RESPCODE");
                    bankTxnId = bundle.getString("BANKTXNID");
                    paymentmode = bundle.getString("PAYMENTMODE");
                    sendResponseEmail();
                    Log.e("Status",status);
                }else{
                    status = bundle.getString("STATUS");
                    txnId = bundle.getString("TXNID");
                    amount = bundle.getString("TXNAMOUNT");
                    respcode = bundle.getString("RESPCODE");
                    bankTxnId = bundle.getString("BANKTXNID");
                    paymentmode = bundle.getString("PAYMENTMODE");
                    sendResponseEmail();
                    Log.e("Status",status);
                }
                Toast.makeText(getApplicationContext(), resMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void networkNotAvailable() {
                Log.d("LOG", "Network not available.");
                Toast.makeText(getApplicationContext(), " Network not available. ", Toast.LENGTH_LONG).show();
                // This callback and the other failure callbacks below open MainActivity with a
                // toast, without reporting to the server or setting Global.ISPAY.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }

            @Override
            public void clientAuthenticationFailed(String message) {
                Log.d("LOG", "UI Error Occur." + message);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                Toast.makeText(getApplicationContext(), " Severside Error ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void someUIErrorOccurred(String message) {
                Log.d("LOG", "UI Error Occur." + message);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                Toast.makeText(getApplicationContext(), " UI Error Occur. ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onErrorLoadingWebPage(int errorCode, String description, String url) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                Toast.makeText(getApplicationContext(), " Error Loading Webpage. ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onBackPressedCancelTransaction() {
                Toast.makeText(getApplicationContext(), " Transaction Cancelled. ", Toast.LENGTH_LONG).show();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }

            @Override
            public void onTransactionCancel(String message, Bundle bundle) {

            }
        });
    }

    /**
     * Shows a non-cancelable wait dialog, then posts the stored SDK fields with order, student and
     * package details from Global; Volley reads getParams when it builds the body, so the fields
     * from onTransactionResponse must already be set.
     */
    private void sendResponseEmail() {
        progressbar = new ProgressDialog(this);
        progressbar.setMessage("Please Wait...");
        progressbar.setIndeterminate(false);
        progressbar.setCancelable(false);
        progressbar.show();
        StringRequest request = new StringRequest(Request.Method.POST, Constant.SEND_PAYMENT_MAIL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response123",response);
                registerResponse = JSONUtils.SendEmailResponse(response);
                transactionStatus(registerResponse.result);
                // Voucher code and discount are cleared after transactionStatus on both reply
                // paths, so a later purchase starts without them.
                Global.discountamount = "";
                Global.vouchercode = "";
                if (progressbar != null) {
                    progressbar.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Global.discountamount = "";
                Global.vouchercode = "";
                transactionStatus(Constant.Neterror);
                if (progressbar != null) {
                    progressbar.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("status", respcode);
                params.put("orderid", Global.TXID);
                params.put("studentid", Global.StudentID);
                params.put("studentname",Global.profileDetail.name);
                params.put("packageid", Global.PACKAGE_ID);
                params.put("packagename", Global.PACKAGE_NAME);
                params.put("amount", amount);
                // The Paytm transaction id goes under the payumoneyid key, the same key
                // InstamojoActivity uses for its payment id.
                params.put("payumoneyid", txnId);
                params.put("email", Global.profileDetail.email);
                // A null voucher code or discount is sent as an empty string.
                params.put("vouchercode", Global.vouchercode != null ? Global.vouchercode : "");
                params.put("discountamount", Global.discountamount != null ? Global.discountamount : "");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueueSpecial(request);
    }

    /**
     * Shows the message and closes the activity; only Payment Success., ignoring case, sets
     * Global.ISPAY.
     */
    private void transactionStatus(String result) {

        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        // Comparing from the literal side means a null result gives false instead of throwing.
        if ("Payment Success.".equalsIgnoreCase(result)) {
            Global.ISPAY = true;
        }
        finish();
    }

}
