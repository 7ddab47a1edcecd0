package com.rennetia.quickcut.utils

import f.l.a.a

fun TalkingDataInit(){
    // Initialises with the channel reported by getChannel for this context.
    a.a(
        Utils.a(),
        "YOUR_TALKINGDATA_APP_ID",
        Utils.a().getChannel(), "")
    a.d(true)
}
