/*
 * Sets up AutoSize for multiple processes, adapting layouts by screen height by default.
 */
package com.rennetia.quickcut.utils

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

fun autosizeInit(){
    AutoSize.initCompatMultiProcess(Utils.getApp())
    AutoSizeConfig.getInstance().isBaseOnWidth = false
}
