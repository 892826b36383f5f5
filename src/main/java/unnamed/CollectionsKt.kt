package unnamed

/**
 * Collections of size 0 or 1 skip sorting. Larger ones are copied into an array and sorted there,
 * so the receiver is never reordered.
 */
fun <T> Iterable<T>.sortedWith(comparator: Comparator<in T>): List<T> {
    if (this is Collection) {
        if (size <= 1) return this.toList()

        @Suppress("UNCHECKED_CAST")
        val array = toTypedArray<Any?>() as Array<T>
        // Sorting an object array is stable, so equal elements keep their input order.
        array.sortWith(comparator)

        return array.asList()
    }

    val list = toMutableList()
    list.sortWith(comparator)

    return list
}

fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {

    forEach { destination.add(it) }

    return destination
}

fun <T> Iterable<T>.toList(): List<T> {

    return if (this is Collection) {

        when (size) {
            0 -> listOf()
            // A single element is wrapped without copying the whole collection.
            1 -> {
                val element = if (this is List) {
                    this[0]
                } else {
                    iterator().next()
                }

                listOf(element)
            }
            else -> this.copyToList()
        }
    } else {

        // A non-collection iterable is drained into a list first and then copied again.
        this.toMutableList().copyToList()
    }
}

fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    return if (this is Collection) this.copyToList() else this.toCollection(arrayListOf())
}

fun <T> Collection<T>.copyToList(): MutableList<T> {
    return ArrayList(this)
}
