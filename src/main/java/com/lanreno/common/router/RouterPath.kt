/*
 * Groups route path strings into nested classes, one per feature area, each holding its paths as
 * const vals in a companion object, read as RouterPath.Base.ACTIVITY_WEB_URL and so on. Every path
 * has three segments: a first segment shared by all paths in its class, then activity, fragment or
 * dialog, then a screen name. Each value appears only once across all the classes, but several
 * constant names repeat between classes, so a name must be qualified by its class. Because the
 * constants are const, their values are inlined into calling code at compile time.
 */
package com.lanreno.common.router

/**
 * 路由地址
 */
object RouterPath {
    /**
     * 基础功能模块
     */
    class Base {
        /**
         * Paths under the common segment. The two web entries share the screen name web and differ
         * only in the activity or fragment segment. DIALOG_UPDATE_APK_URL is the only dialog path
         * in RouterPath.
         */
        companion object {
            /**
             * 万能的显示内部Web加载的界面
             */
            const val ACTIVITY_WEB_URL = "/common/activity/web"

            /**
             * 万能的显示内部Web加载的界面
             */
            const val FRAGMENT_WEB_URL = "/common/fragment/web"

            /**
             * 更新应用版本的Dialog界面
             */
            const val DIALOG_UPDATE_APK_URL = "/common/dialog/updateApk"

            /**
             * 展示PDF
             */
            const val ACTIVITY_SHOW_PDF_URL = "/common/activity/showPDF"

            /**
             * 查看图片
             */
            const val ACTIVITY_IMAGE_BROWSER_URL = "/common/activity/imageBrowser"
        }
    }

    /**
     * 启动模块
     */
    class Core {
        /**
         * Paths under the core segment. All four are activity paths, and unlike most other classes
         * here this one has no fragment entries.
         */
        companion object {
            /**
             * 启动页
             */
            const val ACTIVITY_SPLASH_URL = "/core/activity/splash"

            /**
             * 登录页
             */
            const val ACTIVITY_LOGIN_URL = "/core/activity/login"

            /**
             * MainActivity主界面
             */
            const val ACTIVITY_MAIN_URL = "/core/activity/main"

            /**
             * ForgetActivity 忘记密码
             */
            const val ACTIVITY_FORGET_PASSWORD_URL = "/core/activity/forget"
        }
    }

    /**
     * 首页
     */
    class Home {
        /**
         * Paths under the home segment. FRAGMENT_MONITOR_ALARM_URL and ACTIVITY_MONITOR_ALARM_URL
         * share the screen name monitorAlarm and differ only in the middle segment.
         * ACTIVITY_DOCUMENT_DETAILS_URL ends in doc and ACTIVITY_DOCUMENT_LIST_URL ends in docs,
         * so dropping or adding one letter swaps details and list.
         */
        companion object {

            /**
             * 首页
             */
            const val FRAGMENT_MAIN_URL = "/home/fragment/main"

            /**
             * 监测告警
             */
            const val FRAGMENT_MONITOR_ALARM_URL = "/home/fragment/monitorAlarm"

            /**
             * 告警列表
             */
            const val ACTIVITY_MONITOR_ALARM_URL = "/home/activity/monitorAlarm"

            /**
             * 告警历史
             */
            const val ACTIVITY_MONITOR_ALARM_HISTORY_URL = "/home/activity/monitorAlarmHistory"

            /**
             * 数据报表
             */
            const val ACTIVITY_DATA_REPORT_URL = "/home/activity/dataReport"

            /**
             * 告警详情
             */
            const val ACTIVITY_MONITOR_ALARM_DETAILS_URL = "/home/activity/monitorAlarmDetails"

            /**
             * 问题列表
             */
            const val ACTIVITY_PROBLEM_LIST_URL = "/home/activity/problems"

            /**
             * 文件详情
             */
            const val ACTIVITY_DOCUMENT_DETAILS_URL = "/home/activity/doc"

            /**
             * 视频列表
             */
            const val ACTIVITY_VIDEO_LIST_URL = "/home/activity/videos"

            /**
             * 仓库详情
             */
            const val ACTIVITY_DEPOT_DETAILS_URL = "/home/activity/depotDetails"

            /**
             * 文件列表
             */
            const val ACTIVITY_DOCUMENT_LIST_URL = "/home/activity/docs"

            /**
             * 财务
             */
            const val ACTIVITY_FINANCIAL_DETAILS_URL = "/home/activity/financialDetails"

            /**
             * 计划列表
             */
            const val ACTIVITY_PLAN_TASK_URL = "/home/activity/planTask"
        }
    }

    /**
     * 服务模块
     */
    class Service {
        /**
         * Paths under the service segment. The work order screens and the device screens each have
         * a fragment path and an activity path with the same final segment, workOrders and
         * devices. Only the middle segment tells each pair apart.
         */
        companion object {

            /**
             * 首页
             */
            const val FRAGMENT_MAIN_URL = "/service/fragment/main"

            /**
             * 我的工单
             */
            const val FRAGMENT_MY_WORK_ORDER_URL = "/service/fragment/workOrders"

            /**
             * 设备管理
             */
            const val FRAGMENT_DEVICE_MANAGE_URL = "/service/fragment/devices"

            /**
             * 设备列表
             */
            const val ACTIVITY_DEVICE_MANAGE_URL = "/service/activity/devices"

            /**
             * 我的工单
             */
            const val ACTIVITY_MY_WORK_ORDER_URL = "/service/activity/workOrders"

            /**
             * 建站评估
             */
            const val ACTIVITY_BUILD_STATION_EVALUATE_URL = "/service/activity/buildStation"

            /**
             * 建站评估历史
             */
            const val ACTIVITY_BUILD_STATION_EVALUATE_HISTORY_URL = "/service/activity/buildStationHistory"
        }
    }

    /**
     * 问答
     */
    class Ask {
        /**
         * Paths under the ask segment. ACTIVITY_PRODUCT_ALL_INTENTION_URL ends in intentions and
         * ACTIVITY_PRODUCT_POST_INTENTION_URL ends in intention. The trailing s alone separates
         * the list page from the submit page.
         */
        companion object {
            /**
             * 主界面
             */
            const val FRAGMENT_MAIN_URL = "/ask/fragment/main"

            /**
             * 产品类型
             */
            const val ACTIVITY_ALL_PRODUCT_URL = "/ask/activity/allProducts"

            /**
             * 意向选择
             */
            const val ACTIVITY_PRODUCT_ALL_INTENTION_URL = "/ask/activity/intentions"

            /**
             * 使用事例
             */
            const val ACTIVITY_ALL_EXAMPLE_URL = "/ask/activity/allExamples"

            /**
             * 意向提交页面
             */
            const val ACTIVITY_PRODUCT_POST_INTENTION_URL = "/ask/activity/intention"

            /**
             * 产品详情页
             */
            const val ACTIVITY_PRODUCT_DETAILS_URL = "/ask/activity/productDetails"

            /**
             * 意向详情页
             */
            const val ACTIVITY_PRODUCT_INTENTION_DETAILS_URL = "/ask/activity/intentionDetails"

            /**
             * 事例详情页
             */
            const val ACTIVITY_EXAMPLE_DETAILS_URL = "/ask/activity/exampleDetails"
        }
    }

    /**
     * 消息页
     */
    class JMessage {
        /**
         * These chat paths use the jpush segment rather than one matching the class name JMessage.
         * New paths here need the same segment to stay grouped with the other seven, all of which
         * are activity paths.
         */
        companion object {
            /**
             * 聊天界面
             */
            const val ACTIVITY_JMESSAGE_CHAT_URL = "/jpush/activity/chat"

            /**
             * 聊天记录界面
             */
            const val ACTIVITY_JMESSAGE_CHAT_RECORD_URL = "/jpush/activity/record"
            /**
             * 聊天详情入口
             */
            const val ACTIVITY_JMESSAGE_CHAT_DETAILS_URL = "/jpush/activity/chatDetails"

            /**
             * 成员列表
             */
            const val ACTIVITY_JMESSAGE_MEMBER_LIST_URL = "/jpush/activity/members"

            /**
             * @成员
             */
            const val ACTIVITY_JMESSAGE_AT_URL = "/jpush/activity/at"

            /**
             * 浏览
             */
            const val ACTIVITY_JMESSAGE_BROWSER_URL = "/jpush/activity/browser"

            /**
             * 已读状态
             */
            const val ACTIVITY_JMESSAGE_READ_STATUS_URL = "/jpush/activity/readStatus"
        }
    }

    /**
     * 项目经理
     */
    class Product {
        /**
         * Paths under the product segment. Product orders and refund orders each exist as an
         * activity path and a fragment path with the same final segment, productOrders and
         * refunds. ACTIVITY_SELECT_PRODUCT_ORDER_URL uses its own name, selectProductOrders.
         */
        companion object {
            /**
             * 主界面
             */
            const val FRAGMENT_MAIN_URL = "/product/fragment/main"

            /**
             * 产品订单
             */
            const val ACTIVITY_PRODUCT_ORDER_URL = "/product/activity/productOrders"

            /**
             * 项目进度
             */
            const val ACTIVITY_PROJECT_PROGRESS_URL = "/product/activity/projectProgress"

            /**
             * 日志进度
             */
            const val ACTIVITY_LOG_PROGRESS_URL = "/product/activity/logProgress"

            /**
             * 退款进度
             */
            const val ACTIVITY_REFUND_PROGRESS_URL = "/product/activity/refundProgress"

            /**
             * 申请退款
             */
            const val ACTIVITY_APPLY_REFUND_URL = "/product/activity/applyRefund"

            /**
             * 退款订单列表
             */
            const val ACTIVITY_REFUND_ORDER_LIST_URL = "/product/activity/refunds"

            /**
             * 产品订单列表
             */
            const val FRAGMENT_PRODUCT_ORDER_URL = "/product/fragment/productOrders"

            /**
             * 退款订单列表
             */
            const val FRAGMENT_REFUND_ORDER_LIST_URL = "/product/fragment/refunds"

            /**
             * 选择产品
             */
            const val ACTIVITY_SELECT_PRODUCT_ORDER_URL = "/product/activity/selectProductOrders"

            /**
             * 选择用户
             */
            const val ACTIVITY_SELECT_USERS_URL = "/product/activity/selectUsers"

            /**
             * 添加备注
             */
            const val ACTIVITY_ADD_REMARK_URL = "/product/activity/addRemark"
        }
    }

    /**
     * 我的页面
     */
    class Me {
        /**
         * Paths under the me segment, where FRAGMENT_MAIN_URL is the only fragment. Like the other
         * FRAGMENT_MAIN_URL constants, it must be reached through its class, as RouterPath.Me.
         */
        companion object {
            /**
             * 基础设置
             */
            const val ACTIVITY_SETTING_URL = "/me/activity/setting"

            /**
             * 关于我们
             */
            const val ACTIVITY_ABOUT_US_URL = "/me/activity/aboutUs"

            /**
             * 更换手机
             */
            const val ACTIVITY_UPDATE_TEL_URL = "/me/activity/updateTel"

            /**
             * 主界面
             */
            const val FRAGMENT_MAIN_URL = "/me/fragment/main"

            /**
             * 安全保护
             */
            const val ACTIVITY_SAFE_PROTECT_URL = "/me/activity/safe"

            /**
             * 意见反馈
             */
            const val ACTIVITY_SUGGESTION_URL = "/me/activity/suggestion"
        }
    }
}
