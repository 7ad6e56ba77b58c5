/*
 * A route stop with a name, an AMap LatLonPoint, a supplier flag, a number and a waypoint string,
 * made Parcelable so it can travel in Android Parcels. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so adding or reordering a field needs the same
 * change in both methods.
 */
package com.bellavan.logistics.bean.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class DriveRouteInfo implements Parcelable {
    public static final Creator<DriveRouteInfo> CREATOR = new Creator<DriveRouteInfo>() {
        @Override
        public DriveRouteInfo createFromParcel(Parcel in) {
            return new DriveRouteInfo(in);
        }

        @Override
        public DriveRouteInfo[] newArray(int size) {
            return new DriveRouteInfo[size];
        }
    };
    public String name;
    public LatLonPoint latLonPoint;
    public boolean isSupplier;
    public int num;
    public String wayPoint = "";

    public DriveRouteInfo() {

    }

    protected DriveRouteInfo(Parcel in) {
        name = in.readString();
        latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isSupplier = in.readByte() != 0;
        num = in.readInt();
        wayPoint = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeByte((byte) (isSupplier ? 1 : 0));
        dest.writeInt(num);
        dest.writeString(wayPoint);
    }
}
