/*
 * Wraps the Unicorn customer-service SDK. KFInit sets the SDK up with the options built here.
 * setKFUserInfo hands the caller a fresh YSFUserInfo to fill, submits it, and can open the service
 * screen once the SDK accepts it. toKFString turns a user's profile and activation state into the
 * JSON array string of key/value entries, and unLoginKf logs out. KFInit has to run before the
 * other calls.
 */
package com.rennetia.quickcut.utils

import android.content.Context
import android.util.Log

import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.base.KfDataBean
import com.rennetia.quickcut.base.QueryCodeISBean
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo


import org.json.JSONObject

private val appName="一点快剪"
/**
 * The notification config is left at its defaults; the chat UI uses title bar style 0 and hides
 * the audio input.
 */
private fun options(): YSFOptions {
    val options = YSFOptions()
    options.statusBarNotificationConfig = StatusBarNotificationConfig()
    options.uiCustomization = UICustomization().apply {
        titleBarStyle = 0
        hideAudio = true
    }
    return options
}
fun KFInit(){
    // Call this before any other Unicorn call in this file. The setup runs on the context returned
    // by Utils.getApp().
    val imageLoader = GlideImageLoader.create(Utils.getApp())
    val yskey = "YOUR_QIYU_APP_KEY"
    Unicorn.init(Utils.getApp(), yskey, options(), imageLoader)
}
/**
 * The lambda must return the object to submit. The callback arrives later, so startKfActivity runs
 * only after the SDK reports success. On failure or an exception the result is only logged, and no
 * screen opens.
 */
fun setKFUserInfo(context:Context,isStartActivity:Boolean,function:(YSFUserInfo)->YSFUserInfo){
    Unicorn.setUserInfo(function(YSFUserInfo()),
        object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                // 用户信息设置成功
                if (isStartActivity){
                    startKfActivity(context)
                }
            }

            override fun onFailed(code: Int) {
                // 失败
                Log.e("KF", "Failed" + code)
            }

            override fun onException(exception: Throwable?) {
                Log.e("KF", "Exception" + exception)
            }
        })
}
fun startKfActivity(context: Context){
    Unicorn.openServiceActivity(
        context,
        "专属人工客服",
        ConsultSource(
            "/home/profile/kf",
            "专属人工客服",
            ""
        ))
}
/**
 * Builds the customer-service user data as a JSON array string.
 */
private fun KfDataBean.toJson(): String {
    // Each JSONObject's toString gives its JSON text, so joining them with commas inside brackets
    // yields an array of eleven objects; mobile_phone is marked hidden, and it and email carry
    // empty values.
    return "[" +
            JSONObject().put("key", "real_name").put("value", real_name) +
            "," + JSONObject().put("key", "mobile_phone").put("hidden", true).put("value", "") +
            "," + JSONObject().put("key", "email").put("value", "") +
            "," + JSONObject().put("key", "avatar").put("value", avatar) +
            "," + JSONObject().put("key", "app_version").put("label", "App版本").put("value", appversion) +
            "," + JSONObject().put("key", "vip_pay_count").put("label", "支付次数").put("value", vip_pay_count) +
            "," + JSONObject().put("key", "vip_pay_style").put("label", "用户是否激活").put("value", vip_pay_style) +
            "," + JSONObject().put("key", "vip_pay_money").put("label", "支付金额").put("value", vip_pay_money) +
            "," + JSONObject().put("key", "merchant_number").put("label", "商户号").put("value", merchant_number) +
            "," + JSONObject().put("key", "merchant_no").put("label", "商户单号").put("value", merchant_no) +
            "," + JSONObject().put("key", "transaction").put("label", "交易单号").put("value", transaction) +
            "]"
}
fun QueryCodeISBean.toKFString(userInfoBean:UserInfoBean):String{
    // The first argument joins appName and the nickname with a hyphen, so nickname "Ann" gives
    // appName-Ann. A null headUrl becomes an empty string, and isActivate picks one of the two
    // status strings.
    return KfDataBean(
        appName+"-"+userInfoBean.nickName,
        userInfoBean.headUrl?:"",
        Utils.getApp().getMyAppVersion(),
        0,if (this.isActivate) "已激活" else "未激活",0,"","",""
    ).toJson()
}
fun unLoginKf(){
    Unicorn.logout()
}
