/*
 * Declares a type in this package with no fields or methods.
 */
package sylarix.master.json;

public class PaymentData {
}
