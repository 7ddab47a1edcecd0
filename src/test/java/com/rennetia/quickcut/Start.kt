package com.rennetia.quickcut

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.system.exitProcess

/**
 * The start command: launches the app in Robolectric from FirstActivity with the stand-in server
 * running, then runs the steps of -Dsteps (separated by ';', see Host.step) and prints the screen
 * after each, on the tests' screen; it stops once the app has closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class Start {
    @Test
    fun run() {
        val host = Host().launch()
        println(host.screen())
        for (step in System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            if (host.closed) break
            println("> $step")
            println(host.step(step).screen())
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
