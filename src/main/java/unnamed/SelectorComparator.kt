package unnamed

/**
 * Orders values by the given selectors, the first that differs deciding.
 */
class SelectorComparator<T>(private val selectors: Array<out (T) -> Comparable<*>?>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareBySelectors(a, b, *selectors)
    }
}
