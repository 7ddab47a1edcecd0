package com.rennetia.quickcut.utils

import com.tendcloud.tenddata.TalkingDataSDK

fun TalkingDataInit(){
    // Initialises with the channel reported by getChannel for this context.
    TalkingDataSDK.init(
        Utils.a(),
        "YOUR_TALKINGDATA_APP_ID",
        Utils.a().getChannel(), "")
    TalkingDataSDK.setReportUncaughtExceptions(true)
}
