/*
 * Forwards a response body while counting the bytes read from it, and posts each running count to
 * the main thread, where the listener is called. source() wraps the inner source once and caches
 * the buffered result, so repeated calls share one counter. Each read through the ForwardingSource
 * built in mySource sends a Message holding a ProgressModel to MyHandler, which unpacks it and
 * calls onProgress.
 */
package com.lanreno.common.api.download

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.lanreno.common.bean.ProgressModel
import com.lanreno.common.utils.Logger

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * 功能  回调下载进度
 */
class DownloadResponseBody(
    private val responseBody: ResponseBody?,
    private val mListener: DownloadProgressListener?
) : ResponseBody() {
    private var myHandler: Handler? = null

    companion object {
        val TAG: String = DownloadResponseBody::class.java.name

        const val UPDATE = 1
    }

    private var bufferedSource: BufferedSource? = null

    init {
        // myHandler is always null here, so every instance creates its own handler bound to the
        // main looper.
        if (myHandler==null){
            myHandler = MyHandler()
        }
    }

    override fun contentType(): MediaType? {
        return responseBody!!.contentType()
    }

    override fun contentLength(): Long {
        return responseBody!!.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(mySource(responseBody!!.source()))
        }
        return bufferedSource!!
    }

    private fun mySource(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0L

                val message = Message.obtain()
                message.what = UPDATE
                // done turns true once the count equals contentLength(), e.g. 4096 of 4096 bytes;
                // if the length is unknown (-1) it stays false.
                message.obj = ProgressModel(totalBytesRead, contentLength(), totalBytesRead == contentLength())
                // At end of stream no progress is posted and the unused Message goes back to the
                // pool, so the final -1 read never reaches the listener.
                if (bytesRead != -1L) myHandler!!.sendMessage(message) else message.recycle()

                Logger.i(TAG, "currentBytes==$totalBytesRead==contentLength==${contentLength()}")
                return bytesRead
            }
        }
    }

    inner class MyHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE -> {
                    val progressModel = msg.obj as ProgressModel
                    mListener?.onProgress(progressModel.currentBytes, progressModel.contentLength, progressModel.done)
                }
            }
        }
    }
}
