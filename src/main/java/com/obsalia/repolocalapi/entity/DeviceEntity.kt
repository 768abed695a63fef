/*
 * Maps one row of the device table and can be passed between Android components as a Parcelable.
 * Room reads and writes the annotated fields by column name. writeToParcel and the Parcel
 * constructor copy the same six fields in the same order, with each boolean stored as one byte.
 */
package com.obsalia.repolocalapi.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 描述：设备表
 */
@Entity(tableName = "device")
class DeviceEntity :Parcelable{
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0

    @ColumnInfo(name = "deviceType")
    var deviceType = 0

    @ColumnInfo(name = "deviceName")
    var deviceName: String? = null

    @ColumnInfo(name = "macAddress")
    var macAddress: String? = null

    @ColumnInfo(name = "isConnect")
    var isConnect = false//准备连接


    /**
     * The Kotlin property isAddLocal is stored under the column "addLocal", so hand-written
     * queries must use the column name.
     */
    @ColumnInfo(name = "addLocal")
    var isAddLocal = false//列表判断是否为当前设备

    constructor(){

    }

    /**
     * This constructor leaves id at 0, so inserting the object creates a new row instead of
     * matching an existing one.
     */
    constructor(deviceName: String, macAddress: String){
        this.deviceName = deviceName
        this.macAddress = macAddress
    }

    /**
     * Read order must match writeToParcel exactly. deviceType and isConnect come last, so a parcel
     * written without them reads them as their defaults.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        deviceName = parcel.readString()
        macAddress = parcel.readString()
        isAddLocal = parcel.readByte() != 0.toByte()
        deviceType = parcel.readInt()
        isConnect = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(deviceName)
        parcel.writeString(macAddress)
        parcel.writeByte(if (isAddLocal) 1 else 0)
        parcel.writeInt(deviceType)
        parcel.writeByte(if (isConnect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceEntity> {
        override fun createFromParcel(parcel: Parcel): DeviceEntity {
            return DeviceEntity(parcel)
        }

        override fun newArray(size: Int): Array<DeviceEntity?> {
            return arrayOfNulls(size)
        }
    }


}
