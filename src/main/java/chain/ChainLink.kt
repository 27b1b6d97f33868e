package chain

/** A link of a chain of handlers of one [kind]; a link made with a [next] passes on to it. */
class ChainLink(val next: ChainLink?, val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}
