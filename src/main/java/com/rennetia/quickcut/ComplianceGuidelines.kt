/*
 * Gates work on privacy consent, kept as the MMKV boolean "privacy" and false until set;
 * guidellines runs one of its two lambdas with this instance as receiver.
 */
package com.rennetia.quickcut

import com.rennetia.quickcut.utils.KFInit
import com.rennetia.quickcut.utils.TalkingDataInit
import com.tencent.mmkv.MMKV

/**
 * 合规指引
 */

class ComplianceGuidelines {
    private val mmkv = MMKV.defaultMMKV()!!


    fun guidellines(agrees :ComplianceGuidelines.()->Unit ,nots:ComplianceGuidelines.()->Unit):Boolean{
        return privacy.apply {
            // apply returns the flag itself, not the lambda's result.
            if (this) agrees(this@ComplianceGuidelines)
            else
                nots(this@ComplianceGuidelines)
        }
    }

    var privacy: Boolean
        get() = mmkv.decodeBool("privacy", false)
        set(value) {
            mmkv.encode("privacy", value)
        }

    fun initPrivacy(){
        KFInit()
        TalkingDataInit()
    }


}
