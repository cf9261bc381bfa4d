// Stand-in for the Baidu Search SDK transit route answer; Parcelable.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class TransitRouteResult extends SearchResult implements Parcelable {
    List<TransitRouteLine> lines;

    TransitRouteResult() { }

    public List<TransitRouteLine> getRouteLines() { return lines; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error.ordinal());
        dest.writeInt(lines == null ? 0 : 1);
        if (lines != null) dest.writeTypedList(lines);
    }

    public static final Creator<TransitRouteResult> CREATOR = new Creator<TransitRouteResult>() {
        @Override public TransitRouteResult createFromParcel(Parcel in) {
            TransitRouteResult r = new TransitRouteResult();
            r.error = ERRORNO.values()[in.readInt()];
            if (in.readInt() == 1) r.lines = in.createTypedArrayList(TransitRouteLine.CREATOR);
            return r;
        }

        @Override public TransitRouteResult[] newArray(int size) { return new TransitRouteResult[size]; }
    };
}
