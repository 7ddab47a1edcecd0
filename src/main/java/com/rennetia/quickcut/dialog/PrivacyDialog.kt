/*
 * Consent dialog that reports itself as not cancelable. Its message carries two tappable spans
 * that each open a page in an external viewer. getDataBindingConfig builds the spanned text and
 * binds it together with the view model and a ClickProxy. Agree and refuse both close the dialog
 * before running their callbacks. The two span classes behave the same and differ only in the URL
 * they are given.
 */
package com.rennetia.quickcut.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseDialog
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.Dialog_PrivacyViewModel

class PrivacyDialog(context: Context, val _agree: () -> Unit, val _refuse: () -> Unit) :
    BaseDialog(
        context
    ) {
    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    private val privacyViewModel: Dialog_PrivacyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        Dialog_PrivacyViewModel()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val spannableString =
            SpannableString("欢迎使用一点快剪!我们非常重视您的隐私和个人信息保护。在您使用该应用之前,请认真阅读《服务协议》及《隐私政策》,您同意并接受全部条款后方可开始使用一点快剪APP～")
        // Offsets 42..48 (end exclusive) cover 《服务协议》 in the text above, and 49..55 cover
        // 《隐私政策》. Any edit to the text means recounting both ranges.
        spannableString.setSpan(
            PrivacyAgreementSpan(
                context,
                "http://www.docs-site.example/docs/page_100.html"
            ), 42, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            UserAgreementSpan(
                context,
                "http://www.docs-site.example/docs/page_101.html"
            ), 49, 55, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The spanned text is bound as its own parameter, so the layout shows it with the
        // clickable ranges intact.
        return DataBindingConfig(R.layout.dialog_privacy, BR.privacyViewModel, privacyViewModel)
            .addBindinParam(BR.privacyClick, ClickProxy())
            .addBindinParam(BR.privacyTexts, spannableString)
    }

    override fun canclable(): Boolean {
        return false
    }

    inner class ClickProxy {
        fun agree() {
            // The dialog closes first, so the callback runs with it already gone, unlike the draft
            // sheet's order.
            dismiss()
            _agree.invoke()
        }

        fun refuse() {
            dismiss()
            _refuse.invoke()
        }
    }


    class PrivacyAgreementSpan(val context: Context, val url: String) : ClickableSpan() {
        /**
         * Builds an ACTION_VIEW intent for the stored URL and starts it from the context given at
         * construction.
         */
        override fun onClick(widget: View) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super runs first so the colour and underline set here override the default link
            // styling; reversing the order would bring that styling back.
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#12D080")
            ds.isUnderlineText = false
        }
    }

    class UserAgreementSpan(val context: Context, val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#12D080")
            ds.isUnderlineText = false
        }
    }
}
