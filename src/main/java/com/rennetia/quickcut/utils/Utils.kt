package com.rennetia.quickcut.utils

import android.app.Application

/**
 * The application, kept by AppImp.onCreate for code that has no context of its own.
 */
object Utils {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getApp(): Application = app

    fun getContext(): Application = app

    fun getAppContext(): Application = app
}
