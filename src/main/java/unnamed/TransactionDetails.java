/*
 * Transaction subtype that adds no methods of its own.
 */
package unnamed;

public interface TransactionDetails extends Transaction {
}
