package common

/** The variant a status is shown in, as the status listeners receive it. */
interface Variant
