package paymentgateway.instamojo;

/**
 * The portal's answer to create_order: the order's id, or null when none was made.
 */
public class OrderResponse {
    /**
     * JSONUtils.OrderResponse fills this from the answer's "order_id".
     */
    public String order_id;
}
