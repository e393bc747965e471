package paymentgateway.instamojo;

/**
 * The portal's answer to a payment request: the request's id, or null when none was made.
 */
public class GetOrderIDResponse {
    /**
     * JSONUtils.GetOrderIDResponse fills this from the answer's "id".
     */
    public String id;
}
