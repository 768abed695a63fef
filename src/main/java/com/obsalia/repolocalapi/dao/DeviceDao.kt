/*
 * Declares the Room operations on the device table that LocalRepository calls. An insert skips a
 * row whose primary key already exists, while single-row delete and update match rows by the
 * entity's id.
 */
package com.obsalia.repolocalapi.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obsalia.repolocalapi.entity.DeviceEntity

/**
 * 描述：接口
 */
@Dao
interface DeviceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addDevice(device:DeviceEntity)

    @Delete
    fun delete(device:DeviceEntity)

    @Query("DELETE FROM device")
    fun deleteAll()

    @Query("SELECT * FROM device")
    fun getDevices(): List<DeviceEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDevice(device:DeviceEntity)

}
