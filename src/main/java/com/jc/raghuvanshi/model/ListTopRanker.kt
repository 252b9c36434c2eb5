/*
 * Holds one student's name with an optional rank and optional marks, filled from JSON by Gson
 * through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: name, rank,
 * obtained marks, total marks.
 */
package com.jc.raghuvanshi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListTopRanker(
    @SerializedName("studentName") var studentName: String,
    @SerializedName("rank") var rank: Int? = null,
    @SerializedName("obtainedMarks") var obtainedMarks: Int? = null,
    @SerializedName("totalMarks") var totalMarks: Int? = null
) : Parcelable {

    // Each nullable Int is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentName)
        rank.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        obtainedMarks.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        totalMarks.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListTopRanker> {
        override fun createFromParcel(parcel: Parcel): ListTopRanker {
            // Each nullable field is read flag first, then the value only when the flag is
            // nonzero. For example, a rank of 3 is stored as 1, 3 and reads back as 3, while a
            // null rank is stored as a single 0.
            return ListTopRanker(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ListTopRanker?> {
            // Parcel calls this when it needs a typed array of this class.
            return arrayOfNulls(size)
        }
    }
}
