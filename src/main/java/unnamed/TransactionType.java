/*
 * Kinds of transaction, each with a fixed integer code from 1 to 4.
 */
package unnamed;

public enum TransactionType {
    INCOMES(1), EXPENSES(2), LOAN(3), LOAN_PAYMENT(4);

    int code;

    TransactionType(int code) {
        this.code = code;
    }
}
