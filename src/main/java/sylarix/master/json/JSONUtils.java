/*
 * Turns the portal's response strings into small holder objects. Each public method creates a new
 * holder and sets its one field through field, which parses the whole string again on every call.
 */
package sylarix.master.json;

import org.json.JSONException;
import org.json.JSONObject;

import paymentgateway.instamojo.GetOrderIDResponse;
import paymentgateway.instamojo.OrderResponse;

/**
 * Reads the portal's JSON answers. A field the answer lacks, or an answer that is no JSON object,
 * leaves the field null.
 */
public class JSONUtils {

    /**
     * Reads the id that payment_request answers with; a refusal carries only a message, so id
     * stays null.
     */
    public static GetOrderIDResponse GetOrderIDResponse(String response) {
        GetOrderIDResponse getOrderIDResponse = new GetOrderIDResponse();
        getOrderIDResponse.id = field(response, "id");
        return getOrderIDResponse;
    }

    public static OrderResponse OrderResponse(String response) {
        OrderResponse orderResponse = new OrderResponse();
        orderResponse.order_id = field(response, "order_id");
        return orderResponse;
    }

    public static RegisterResponse SendEmailResponse(String response) {
        RegisterResponse registerResponse = new RegisterResponse();
        registerResponse.result = field(response, "result");
        return registerResponse;
    }

    public static PaytmResponse getPaytmResponse(String response) {
        PaytmResponse paytmResponse = new PaytmResponse();
        paytmResponse.CHECKSUMHASH = field(response, "CHECKSUMHASH");
        return paytmResponse;
    }

    /**
     * Gives null both when the key is absent and when the JSON cannot be parsed or read, so a
     * caller cannot tell a missing field from a malformed answer.
     */
    private static String field(String response, String name) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.has(name) ? jsonObject.getString(name) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
