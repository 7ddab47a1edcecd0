/*
 * Starts the app: sets up utilities, screen sizing, MMKV and the VE code, then runs the
 * privacy-gated setup.
 */
package com.rennetia.quickcut

import com.rennetia.publicmodel.BasicAppliction
import com.rennetia.quickcut.utils.Utils
import com.rennetia.quickcut.utils.VEinit
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSizeConfig

class AppImp : BasicAppliction() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AutoSizeConfig.getInstance().isCustomFragment = true
        MMKV.initialize(this)
        //VE代码初始化
        VEinit()

        // Runs after MMKV.initialize, which its defaultMMKV() call needs; initPrivacy runs only
        // when the stored privacy flag is true.
        ComplianceGuidelines()
            .guidellines(
                { initPrivacy() },
                {}
            )
    }

}
