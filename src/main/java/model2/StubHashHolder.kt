package model2

class StubHashHolder {
    // Hashing is not supported for this type
    override fun hashCode(): Int {
        // Every hashCode call throws, including use as a HashSet element or HashMap key.
        throw NullPointerException()
    }
}
