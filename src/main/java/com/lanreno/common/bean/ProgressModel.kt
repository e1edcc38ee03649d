package com.lanreno.common.bean

/**
 * One download progress report: bytes read so far, the body length (-1 when unknown), and
 * whether the two are equal.
 */
class ProgressModel(val currentBytes: Long, val contentLength: Long, val done: Boolean)
