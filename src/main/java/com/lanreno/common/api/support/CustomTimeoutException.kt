package com.lanreno.common.api.support

import java.io.IOException

/**
 * 功能    自定义异常
 */
class CustomTimeoutException(message: String, errorCode: Int) : IOException(message)
