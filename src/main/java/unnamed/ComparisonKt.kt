package unnamed

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {

    if (a === b) return 0
    // Null sorts before any non-null value. Two nulls are equal through the identity check above.
    if (a == null) return -1
    if (b == null) return 1

    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b as Any)
}

/**
 * Selectors are tried in order, and the first nonzero comparison decides. At least one selector is
 * required.
 */
fun <T> compareBySelectors(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {

    if (!(selectors.size > 0)) throw IllegalArgumentException("Failed requirement.")

    for (fn in selectors) {

        val result = compareValues(fn(a), fn(b))

        if (result != 0) return result
    }

    return 0
}

fun <T> comparatorBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {

    return SelectorComparator(selectors)
}
