package unnamed;

import java.util.Comparator;

/**
 * A comparator for {@link Transaction} objects that compares by dates.
 */
class DateComparator implements Comparator<Transaction> {

    @Override
    public int compare(Transaction lhs, Transaction rhs) {
        return compareDates(lhs, rhs);
    }

    /**
     * Compares transaction dates.
     * <p>
     * The newest dates are listed first.
     *
     * @param lhs The left hand side transaction
     * @param rhs The right hand side transaction
     * @return The integer representation of the comparison: 0, -1 or 1.
     */
    public int compareDates(Transaction lhs, Transaction rhs) {
        // Returns 1 when lhs is earlier, so later dates sort first. Equal timestamps return 0 and
        // keep their relative order, since sort is stable.
        if (lhs.getDate().before(rhs.getDate())) {
            return 1;
        } else if(rhs.getDate().before(lhs.getDate())) {
            return -1;
        }
        return 0;
    }
}
