/*
 * Runs add, list and clear operations on the device table through the shared AppDatabase.
 * createRequest wraps each one as a Flowable, which is handed to RxHelper with a fresh RxConfig
 * and the caller's response callback. The returned Disposable lets the caller stop delivery. The
 * write operations return EmptyEntity so that the null check in createRequest treats success as
 * data rather than as error code 0.
 */
package com.obsalia.repolocalapi

import com.dbvips.lib.tools.utils.Utils
import com.obsalia.repobase.AbstractRepository
import com.obsalia.repobase.rx.RxConfig
import com.obsalia.repobase.rx.RxHelper
import com.obsalia.repobase.rx.response.EmptyEntity
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseNoDataFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repolocalapi.entity.DeviceEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * 描述：本地仓库
 */
class LocalRepository : AbstractRepository() {

    /**
     * 添加设备
     */
    fun addDevice(device: DeviceEntity, response: ResponseNoDataFlowable): Disposable {
        return RxHelper.config(RxConfig())
            .request(
                createRequest {
                    // With the IGNORE conflict strategy, a device whose id already exists is
                    // skipped without an exception, and the call is still reported as success.
                    AppDatabase.getInstance(Utils.getApp())!!.deviceDao().addDevice(device)
                    EmptyEntity()
                }
            ).response(response).execute()
    }

    /**
     * 获取设备
     */
    fun getDevices(response: ResponseFlowable<List<DeviceEntity>>): Disposable {
        return RxHelper.config(RxConfig())
            .request(
                createRequest {
                    // An empty table gives an empty list, which is not null, so it reaches the
                    // callback as data rather than as error code 0.
                    AppDatabase.getInstance(Utils.getApp())!!.deviceDao().getDevices()
                }
            ).response(response).execute()
    }

    /**
     * 删除所有数据
     */
    fun deleteAll(response: ResponseNoDataFlowable): Disposable {
        return RxHelper.config(RxConfig())
            .request(
                createRequest {
                    AppDatabase.getInstance(Utils.getApp())!!.deviceDao().deleteAll()
                    EmptyEntity()
                }
            ).response(response).execute()
    }

    /**
     * Wraps a blocking DAO call as a Flowable that emits one value. A null result becomes
     * ResponseThrowable with code 0. An exception becomes code -999 carrying that exception.
     */
    private fun <T> createRequest(request: () -> T): Flowable<T> {
        return Flowable.create({
            try {
                val data = request()
                if (data != null) {
                    it.onNext(data)
                } else {
                    it.onError(ResponseThrowable(null, 0))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(ResponseThrowable(e, -999))
            }
            it.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

}
