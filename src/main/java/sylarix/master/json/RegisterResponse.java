/*
 * Holds the result that JSONUtils.SendEmailResponse reads, or null.
 */
package sylarix.master.json;

public class RegisterResponse {
    public String result;
}
