/*
 * Shows a centred, full-width consent dialog for the user agreement and privacy policy. Its body
 * text carries two coloured, tappable links, and each link opens the common web page route with a
 * URL. init sets the title and button labels and then builds the styled body in initAgreeContent.
 * A press on either button is passed to the listener given through the chaining setter, if there
 * is one, and the dialog then closes.
 */
package com.lanreno.core.mvp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.lanreno.common.api.Api
import com.lanreno.common.base.BaseDialog
import com.lanreno.common.base.Constants
import com.lanreno.common.base.tool.Launcher
import com.lanreno.core.R

class AgreeDialog(context: Context) : BaseDialog(context, R.style.CenterDialogStyle) {

    private var mOnClickMenuItemListener: OnClickMenuItemListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_core_agree

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidthLayoutParams(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeightLayoutParams(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun init() {
        findViewById<TextView>(R.id.txt_btn_cancel).text = "暂不使用"
        findViewById<TextView>(R.id.txt_btn_sure).text = "同意"

        findViewById<TextView>(R.id.txt_title).text = "用户协议与隐私政策"
        initAgreeContent()
    }

    private fun initAgreeContent() {
        val content = "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供内容分享等服务，我们需要收集你的设备信息等个人信息。\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"
        // Character offsets into content where the two links start. Each span below covers six
        // characters from its offset, so rewording content changes which characters are coloured
        // and clickable.
        val userServicePosition = 74
        val privacyPolicyPosition = 81

        val builder = SpannableString(content)
        // Two separate colour spans are needed because setting the same span object twice on one
        // Spannable moves it instead of adding a second copy.
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#1D4FDB"))
        val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#1D4FDB"))

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The agreement URL depends on Constants.isAudit, which AuditUtils.isAudit sets
                // from the remote config.
                Launcher.with("/common/activity/web")
                        .withString("url", if (Constants.isAudit) Api.HtmlRest.USER_AGREEMENT_AUDIT_URL else Api.HtmlRest.USER_AGREEMENT_URL)
                        .launch()
            }

            override fun updateDrawState(ds: TextPaint) {
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Launcher.with("/common/activity/web")
                        .withString("url", Api.HtmlRest.RULE_URL)
                        .launch()
            }

            override fun updateDrawState(ds: TextPaint) {
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }

        builder.setSpan(foregroundColorSpan, userServicePosition, userServicePosition + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(foregroundColorSpan2, privacyPolicyPosition, privacyPolicyPosition + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.setSpan(clickableSpan1, userServicePosition, userServicePosition + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(clickableSpan2, privacyPolicyPosition, privacyPolicyPosition + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod passes taps on the text to the ClickableSpan objects. Without it the
        // links would be coloured but would not respond.
        findViewById<TextView>(R.id.txt_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.txt_content).text = builder
    }


    override fun getClickViews(): MutableList<View?>? {
        return mutableListOf(findViewById<TextView>(R.id.txt_btn_cancel),
                findViewById<TextView>(R.id.txt_btn_sure))
    }

    override fun onClick(v: View?) {
        when {
            // Elvis binds tighter than ==, so a null view compares 0 against the ids and matches
            // neither branch.
            v?.id ?: 0 == R.id.txt_btn_cancel -> {
                mOnClickMenuItemListener?.onCancel()
            }
            v?.id ?: 0 == R.id.txt_btn_sure -> {
                mOnClickMenuItemListener?.onSure()
            }
        }
        // Runs after every click, so the dialog closes after either button even when no listener
        // is set.
        dismiss()
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    fun setOnClickMemuItemLisenter(onClickMemuItemListener: OnClickMenuItemListener): AgreeDialog {
        mOnClickMenuItemListener = onClickMemuItemListener
        return this
    }

    /**
     * Callbacks for the two buttons. Each one runs before the dialog is dismissed.
     */
    interface OnClickMenuItemListener {

        fun onSure()

        fun onCancel()
    }
}
