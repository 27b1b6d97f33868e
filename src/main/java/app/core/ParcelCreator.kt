/*
 * Rebuilds Parcelable objects for many classes, with typeIndex choosing which one, so
 * createFromParcel and newArray must map each index to the same type. Parcel reads are sequential,
 * so each hand-written case must read fields in exactly the order and types the matching writer
 * wrote them, or later fields come out shifted. Any index not listed, including negatives, falls
 * through to WrappedParcelable.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import app.chart.data.Entry
import com.facebook.ads.internal.util.parcelable.WrappedParcelable

/**
 * Unified Parcelable.Creator handling many classes.
 */
class ParcelCreator(val typeIndex: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        return when (typeIndex) {
            0 -> ParcelEntry(source).apply {
                this.animationName = source.readString()
                this.progress = source.readFloat()
                // The flag was written as an int; only 1 counts as playing, and any other value
                // counts as stopped.
                this.isPlaying = source.readInt() == 1
                this.imageAssetsFolder = source.readString()
                this.repeatMode = source.readInt()
                this.repeatCount = source.readInt()
            }
            1 -> com.facebook.eee_2(source)
            2 -> com.facebook.OOO_2(source)
            3 -> com.facebook.ww_2(source)
            4 -> com.facebook.zz_2(source)
            // Reads three ints and then four strings in that order; the remaining constructor
            // arguments are not in the parcel and get null, null and false.
            5 -> com.facebook.Z_2(
                source.readInt(), source.readInt(), source.readInt(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                null, null, false
            )
            6 -> com.facebook.Q_2(source)
            7 -> com.facebook.MM_2(source)
            8 -> com.facebook.login.EE_2(source)
            9 -> com.facebook.login.CC_2().apply {
                this.eee = source.readString()
                this.EE = source.readString()
                this.O = source.readString()
                this.LLL = source.readLong()
                this.uu = source.readLong()
            }
            10 -> com.facebook.login.ww_2(source)
            11 -> com.facebook.login.jj_2(source)
            12 -> com.facebook.login.UU_2(source)
            13 -> com.facebook.login.ss(source)
            14 -> com.facebook.login.qq_2().apply {
                this.EE = -1
                // A missing array is treated as empty, and elements that are not K_2 are dropped
                // before each kept element's EE is pointed back at the object being rebuilt.
                val parray = source.readParcelableArray(com.facebook.login.K_2::class.java.classLoader) ?: emptyArray()
                eee = parray.filterIsInstance<com.facebook.login.K_2>()
                    .also { list -> list.forEach { it.EE = this@apply } }.toTypedArray()
                EE = source.readInt()
                yy = source.readParcelable(com.facebook.login.uuu::class.java.classLoader)
                // Both maps are read in turn by the same helper and copied into mutable maps; a
                // null result leaves the field null.
                CC = com.facebook.internal.ppp_2.AA(source)?.toMutableMap()
                III = com.facebook.internal.ppp_2.AA(source)?.toMutableMap()
            }
            15 -> com.facebook.login.uuu(source)
            16 -> com.facebook.login.Z_2(source)
            17 -> com.facebook.login.G_2(source)
            18 -> Entry().apply {
                // y is read before x, so the writer must have written y first.
                y = source.readFloat()
                x = source.readFloat()
                // The optional data payload is present only when a 1 flag precedes it; otherwise
                // data keeps its default.
                if (source.readInt() == 1) {
                    data = source.readParcelable(Any::class.java.classLoader)
                }
            }
            else -> WrappedParcelable(source)
        }
    }

    /**
     * Returns a null-filled array whose element type follows the same index mapping as
     * createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (typeIndex) {
            0 -> arrayOfNulls<ParcelEntry>(size)
            1 -> arrayOfNulls<com.facebook.eee_2>(size)
            2 -> arrayOfNulls<com.facebook.OOO_2>(size)
            3 -> arrayOfNulls<com.facebook.ww_2>(size)
            4 -> arrayOfNulls<com.facebook.zz_2>(size)
            5 -> arrayOfNulls<com.facebook.Z_2>(size)
            6 -> arrayOfNulls<com.facebook.Q_2>(size)
            7 -> arrayOfNulls<com.facebook.MM_2>(size)
            8 -> arrayOfNulls<com.facebook.login.EE_2>(size)
            9 -> arrayOfNulls<com.facebook.login.CC_2>(size)
            10 -> arrayOfNulls<com.facebook.login.ww_2>(size)
            11 -> arrayOfNulls<com.facebook.login.jj_2>(size)
            12 -> arrayOfNulls<com.facebook.login.UU_2>(size)
            13 -> arrayOfNulls<com.facebook.login.ss>(size)
            14 -> arrayOfNulls<com.facebook.login.qq_2>(size)
            15 -> arrayOfNulls<com.facebook.login.uuu>(size)
            16 -> arrayOfNulls<com.facebook.login.Z_2>(size)
            17 -> arrayOfNulls<com.facebook.login.G_2>(size)
            18 -> arrayOfNulls<Entry>(size)
            else -> arrayOfNulls<WrappedParcelable>(size)
        }
    }
}
