package bitmaps

/** Takes back bitmaps that are no longer drawn. */
interface BitmapRecycler
