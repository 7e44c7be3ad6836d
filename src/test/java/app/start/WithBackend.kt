package app.start

import backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass

/** A test class that runs against the backend replacement: started before its tests, stopped after them. */
open class WithBackend {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
