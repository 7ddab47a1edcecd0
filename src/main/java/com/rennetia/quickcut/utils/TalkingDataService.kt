/*
 * Starts TalkingData with the app's channel and turns on reporting of uncaught exceptions.
 */
package com.rennetia.quickcut.utils

import com.tendcloud.tenddata.TalkingDataSDK

fun TalkingDataInit(){
    TalkingDataSDK.init(
        Utils.getApp(),
        "YOUR_TALKINGDATA_APP_ID",
        Utils.getApp().getChannel(), "")
    TalkingDataSDK.setReportUncaughtExceptions(true)
}
