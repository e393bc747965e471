/*
 * Holds the checksum that JSONUtils.getPaytmResponse reads, or null.
 */
package sylarix.master.json;

public class PaytmResponse {
    public String CHECKSUMHASH;
}
