package com.lanreno.common.bean

/**
 * Result of AppServerApi.sendPay. Nothing reads it, so it holds no fields.
 */
class PayParam
