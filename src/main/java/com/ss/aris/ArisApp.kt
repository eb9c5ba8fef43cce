/*
 * Stores itself as the shared context in onCreate; reading ArisApp.context before that throws,
 * because the lateinit field is still unset.
 */
package com.ss.aris

import android.app.Application
import android.content.Context

/**
 * The application. It keeps the application context for the settings classes that take none.
 */
class ArisApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
            private set
    }
}
