/*
 * Market or floor reference that can be passed through Android Parcels and Java serialization.
 * Gson's SerializedName maps the JSON keys name and floor onto m_name and f_name. The Parcel
 * constructor and writeToParcel must handle id, m_name and f_name in the same order, or the fields
 * would receive each other's values.
 */
package com.obsalia.repobean.bean.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 楼层
 */
public class MarketFloorBean implements Parcelable, Serializable {
    public int id;
    @SerializedName("name")
    public String m_name;
    @SerializedName("floor")
    public String f_name;

    /**
     * Reads fields in exactly the order writeToParcel writes them; the class has no no-argument
     * constructor.
     */
    protected MarketFloorBean(Parcel in) {
        id = in.readInt();
        m_name = in.readString();
        f_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(m_name);
        dest.writeString(f_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MarketFloorBean> CREATOR = new Creator<MarketFloorBean>() {
        @Override
        public MarketFloorBean createFromParcel(Parcel in) {
            return new MarketFloorBean(in);
        }

        @Override
        public MarketFloorBean[] newArray(int size) {
            return new MarketFloorBean[size];
        }
    };

    @Override
    public String toString() {
        return "MarketFloorBean{" +
                "id=" + id +
                ", m_name='" + m_name + '\'' +
                ", f_name='" + f_name + '\'' +
                '}';
    }
}
