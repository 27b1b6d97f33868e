package bytes

/** A fixed list of byte sequences to be matched against input, by index. */
class SequenceOptions private constructor(val sequences: List<ByteSequence?>) {
    companion object {
        @JvmStatic
        fun of(vararg sequences: ByteSequence?): SequenceOptions = SequenceOptions(sequences.toList())
    }
}
