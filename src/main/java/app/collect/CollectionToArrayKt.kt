/*
 * Copies a collection into an array as Collection.toArray does, treating the reported size only as
 * a first guess: both functions read until the iterator ends, growing the array when more elements
 * arrive and trimming it when fewer do.
 */
package app.collect

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = Array<Any?>(0) { null }

/**
 * Example: with size 4 but six elements, the array grows at index 4 to (4*3+1)>>>1 = 6 and is
 * returned full; with only two elements, Arrays.copyOf(result, 2) is returned.
 */
fun toArrayImpl(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grow by about half, capped just below Int.MAX_VALUE
                    val newSize = (index * 3 + 1).ushr(1)
                    // If index*3+1 overflows, newSize is not above index, so the length jumps to
                    // Int.MAX_VALUE - 2, and only an array already that long throws
                    // OutOfMemoryError.
                    result = Arrays.copyOf(
                        result,
                        if (newSize > index)
                            newSize
                        else
                            if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                    )
                } else {
                    if (!iterator.hasNext()) {
                        return Arrays.copyOf(result, index)
                    }
                }
            }
        }
    }
    return EMPTY_ARRAY
}

fun toArrayImpl(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size)
        array
    else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            val newSize = (index * 3 + 1).ushr(1)
            result = Arrays.copyOf(
                result,
                if (newSize > index)
                    newSize
                else
                    if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            )
        } else {
            if (!iterator.hasNext()) {
                // When the caller's array had spare room, a null right after the last element
                // marks where the elements end.
                if (result === array) {
                    array[index] = null
                    return array
                } else {
                    return Arrays.copyOf(result, index)
                }
            }
        }
    }
}
