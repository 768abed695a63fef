/*
 * Turns the outcome of a download stream into three callbacks. A value emitted to onNext goes to
 * onDownLoadSuccess, and any error reaches onDownLoadFail as a ResponseThrowable. saveFile is not
 * called from any observer method; a caller passes it a response body, and it writes the bytes to
 * destFileName under destFileDir, reports onProgress and returns the File.
 */
package com.obsalia.repohttpapi.api

import com.dbvips.lib.tools.utils.LogUtils
import com.obsalia.repobase.rx.response.ResponseThrowable
import io.reactivex.observers.DefaultObserver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

abstract class FileDownLoadObserver<T : Any>(private val destFileDir: String, private val destFileName: String) : DefaultObserver<T>() {

    override fun onNext(t: T) {
        onDownLoadSuccess(t)
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        if (e is ResponseThrowable) {
            LogUtils.d("code=" + e.code + ",error=" + e.message)
            onDownLoadFail(e)
        } else {
            // Errors of any other type are wrapped with code -999 and keep their original message,
            // so subclasses only ever receive a ResponseThrowable.
            ResponseThrowable(e, -999).also {
                it.message = e.message
                LogUtils.d("code=" + it.code + ",error=" + it.message)
                e.printStackTrace()
                onDownLoadFail(it)
            }
        }
    }

    /**
     * Copies the body in 2048-byte chunks with blocking reads and overwrites any existing file of
     * that name. Both streams are closed in finally even when a read or write throws, and that
     * exception still reaches the caller.
     */
    fun saveFile(responseBody: ResponseBody): File {
        val buf = ByteArray(2048)
        var bis: InputStream? = null
        var bos: FileOutputStream? = null
        try {
            bis = responseBody.byteStream()
            val total = responseBody.contentLength()
            val file = File(destFileDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            val destFile = File(file, destFileName)
            bos = FileOutputStream(destFile)
            var read: Int
            var sum: Long = 0
            read = bis!!.read(buf)
            while (read != -1) {
                sum += read.toLong()
                bos.write(buf, 0, read)
                // An unknown (-1) or zero length gives no percentage to report.
                if (total > 0) {
                    // sum is a Long, so sum * 100 cannot overflow Int; for example, total 10000
                    // and sum 2048 give 204800 / 10000 = 20 percent.
                    val progress = (sum * 100 / total).toInt()
                    onProgress(progress, total)
                }
                read = bis.read(buf)
            }
            bos.flush()
            return destFile
        } finally {
            try {
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 下载成功
     */
    abstract fun onDownLoadSuccess(t: T)

    /**
     * 下载失败
     */
    abstract fun onDownLoadFail(throwable: ResponseThrowable)

    /**
     * @param progress 下载进度
     * @param total 文件总长度
     */
    abstract fun onProgress(progress: Int, total: Long)
}
