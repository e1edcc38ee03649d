/*
 * Receives download progress: bytes read so far, total length, completion flag.
 */
package com.lanreno.common.api.download

/**
 * 功能    接口回调下载进度
 */
 interface DownloadProgressListener{
     fun onProgress(currentBytes: Long, contentLength: Long, done: Boolean)
 }
