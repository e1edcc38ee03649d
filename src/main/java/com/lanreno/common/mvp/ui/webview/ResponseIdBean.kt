package com.lanreno.common.mvp.ui.webview

/**
 * H5 回调
 * */
class ResponseIdBean {
    var successId: String? = null //成功回调id
    var errorId: String? = null //失败回调id
    var cancelId: String? = null //取消回调id
    var completeId: String? = null //完成回调id
}
