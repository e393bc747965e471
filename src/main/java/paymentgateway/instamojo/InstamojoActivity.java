/*
 * Runs an Instamojo payment for a package chosen elsewhere in the app, taking buyer details,
 * amount and package id from Global. Four Volley POSTs are chained, each started from the previous
 * one's success callback: an access token, a payment request that returns an id, an order created
 * from that id, and a report of the outcome to the mail endpoint. Between the order and the
 * report, the Instamojo SDK takes over through initiatePayment and answers through the callback
 * methods this activity implements. The token, paymentId and parsed responses are fields so later
 * callbacks can reach them, and the error and result paths end in transactionStatus, which toasts
 * and finishes.
 */
package paymentgateway.instamojo;

import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.instamojo.android.Instamojo;

import sylarix.master.R;
import sylarix.master.json.JSONUtils;
import sylarix.master.json.RegisterResponse;
import sylarix.master.utils.AppController;
import sylarix.master.utils.Constant;
import sylarix.master.utils.Global;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class InstamojoActivity extends AppCompatActivity implements Instamojo.InstamojoPaymentCallback {
    TextView actionBarTitle;
    /**
     * Raw body of the access-token response, stored unparsed; the payment-request and order calls
     * send it both as a form field and as a header, so it must be set before callInstamojoPay
     * runs.
     */
    String token;
    /**
     * Id parsed from the payment-request response; it is reported to the mail endpoint under the
     * payumoneyid key and cleared to an empty string when the SDK cannot start the payment.
     */
    String paymentId;
    String orderId;
    private OrderResponse orderResponse;
    String email, name, phone, amount, purpose, txnId, status;
    private GetOrderIDResponse getOrderIDResponse;
    private RegisterResponse registerResponse;
    /**
     * Status codes reported to the mail endpoint: resSuccess when the SDK reports a Credit
     * payment, resFailure in every other case.
     */
    private String resSuccess="1", resFailure="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instamojo);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customView = inflater.inflate(R.layout.loginactionbar, null);
        actionBarTitle = customView.findViewById(R.id.title);
        actionBarTitle.setTypeface(Global.AppsFont);
        actionBarTitle.setText("Online Payment");
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);
        getSupportActionBar().setLogo(getResources().getDrawable(R.mipmap.action_bar));
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        // Buyer details are copied from Global once, here; getAccessToken later passes these
        // fields, not Global, into the payment request.
        email = Global.profileDetail.email;
        name = Global.profileDetail.name;
        phone = Global.profileDetail.mobileno;
        amount = Global.NETCOST;
        purpose = Global.PACKAGE_ID;

        // The SDK singleton is set up for production before the request chain starts; getorder
        // later calls initiatePayment on this same instance.
        Instamojo.getInstance().initialize(this, Instamojo.Environment.PRODUCTION);
      // Starts the chain; everything after this runs from Volley response callbacks.
      getAccessToken();
    }


    /**
     * Second step, called only once the token has arrived: posts buyer name, email, phone, purpose
     * (the package id) and amount together with the token, and on success passes the returned id
     * to getorder.
     */
    private void callInstamojoPay(final String email, final String phone, final String amount, final String purpose, final String buyername) {
        StringRequest sendrequest = new StringRequest(Request.Method.POST, Constant.payment_request, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("PaymentRequestResponse",response);
                getOrderIDResponse = JSONUtils.GetOrderIDResponse(response);
                // A null id ends the chain here; no order is created and no status is shown.
                if (getOrderIDResponse.id != null) {
                    paymentId = getOrderIDResponse.id;
                    getorder(paymentId);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("order error", String.valueOf(volleyError.getMessage()));
                transactionStatus(Constant.Neterror);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("buyername", buyername);
                params.put("email", email);
                params.put("phone", phone);
                params.put("purpose", purpose);
                params.put("amount", amount);
                // Volley calls getParams and getHeaders when it sends the request, so they read
                // token at that moment rather than when this object was built.
                params.put("access_token", token);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("access_token", token);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueueSpecial(sendrequest);
        // The SDK instance is registered as a broadcast receiver for its own action only after the
        // first payment request is queued; onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter("com.instamojo.android.sdk");
        registerReceiver(Instamojo.getInstance(), intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, such as when the token request failed and transactionStatus closed the
        // activity before callInstamojoPay ran.
        try {
            unregisterReceiver(Instamojo.getInstance());
        } catch (IllegalArgumentException e) {
            // receiver is only registered once the access token has arrived
        }
    }

    /**
     * First step: posts an empty form and treats the whole response body as the token, then
     * immediately starts the payment request with the fields read in onCreate.
     */
    private void getAccessToken() {
        StringRequest sendrequest = new StringRequest(Request.Method.POST, Constant.acessToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                token = response;
                Log.e("accessToken", "received");
                callInstamojoPay(email, phone, amount, purpose, name);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                transactionStatus(Constant.Neterror);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueueSpecial(sendrequest);
    }

    /**
     * Third step: posts the payment id with the token to create an order, then hands the returned
     * order id to the SDK, which opens its payment screen and reports back through this activity's
     * callback methods; a null order id ends the chain without any message.
     */
    private void getorder(final String paymentid) {
        StringRequest sendrequest = new StringRequest(Request.Method.POST, Constant.create_order, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("orderResponse",response);
                orderResponse = JSONUtils.OrderResponse(response);
                if (orderResponse.order_id != null) {
                    Instamojo.getInstance().initiatePayment(InstamojoActivity.this, orderResponse.order_id, InstamojoActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                transactionStatus(Constant.Neterror);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", paymentid);
                params.put("access_token", token);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("access_token", token);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueueSpecial(sendrequest);
    }


    /**
     * Reports the outcome to the mail endpoint with order, student and package details from
     * Global, the amount and paymentId, and respCode as status; the server's result text is then
     * shown and decides whether Global.ISPAY is set.
     */
    private void sendResponseEmail(final String respCode) {
        StringRequest request = new StringRequest(Request.Method.POST, Constant.SEND_PAYMENT_MAIL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response123",response);
                registerResponse = JSONUtils.SendEmailResponse(response);
                transactionStatus(registerResponse.result);
                // Voucher code and discount are cleared after either reply, so a later purchase
                // starts without them.
                Global.discountamount = "";
                Global.vouchercode = "";
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Global.discountamount = "";
                Global.vouchercode = "";
                transactionStatus(Constant.Neterror);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("status", respCode);
                params.put("orderid", Global.TXID);
                params.put("studentid", Global.StudentID);
                params.put("studentname",Global.profileDetail.name);
                params.put("packageid", Global.PACKAGE_ID);
               params.put("packagename", Global.PACKAGE_NAME);
                params.put("amount", amount);
                params.put("payumoneyid", paymentId);
                params.put("email", Global.profileDetail.email);
                // A null voucher code or discount is sent as an empty string rather than left out
                // of the form.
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
     * Shows the message and closes the activity; only a result equal to Payment Success., ignoring
     * case, marks the package as paid in Global.ISPAY, so network errors and the cancel message
     * leave it unchanged.
     */
    private void transactionStatus(String result) {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            if (result.equalsIgnoreCase("Payment Success.")){
                Global.ISPAY = true;
            }
            finish();
    }

    @Override
    public void onInstamojoPaymentComplete(String orderID, String transactionID, String paymentID, String paymentStatus) {
        Log.e("Success","orderid "+orderID +" transactionid "+transactionID + " paymentid "+paymentID +" status"+paymentStatus);
        // Only the status Credit, compared ignoring case, counts as success and sends 1; any other
        // string sends 0.
        if (paymentStatus.equalsIgnoreCase("Credit")){
            sendResponseEmail(resSuccess);
        }else{
            sendResponseEmail(resFailure);
        }
    }

    @Override
    public void onPaymentCancelled() {
        Log.e("failur","cancelled");
        // A cancel is not reported to the server; the activity just shows cancelled and closes.
        transactionStatus("cancelled");
    }

    @Override
    public void onInitiatePaymentFailure(String errorMessage) {
        Log.e("failur",errorMessage);
        // paymentId is cleared so the failure report sends an empty payumoneyid; finish is called
        // without waiting for that report's reply.
        paymentId ="";
        sendResponseEmail(resFailure);
        finish();
    }

    /**
     * Returns a new random UUID on each call.
     */
    public UUID generateid() {

        return UUID.randomUUID();
    }
}
