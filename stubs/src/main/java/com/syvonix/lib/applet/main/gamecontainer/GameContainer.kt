// Stand-in for the mini-program runtime's game page container type (com.syvonix.lib.applet, not available): the view
// a game runs in, and the game page's handler that the runtime sets on it.
package com.syvonix.lib.applet.main.gamecontainer

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.ValueCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.GameConfig

abstract class GameContainer(protected val activity: FinAppHomeActivity) {
    interface GameHandler {
        fun onGameServiceReady()

        fun onGameJsInjected()

        /** Applies game.json; true when the layout changes, so that game.js waits for it to settle. */
        fun updateGameConfig(config: GameConfig): Boolean
    }

    lateinit var gameHandler: GameHandler

    abstract fun getContainer(): ViewGroup

    abstract fun executeJavaScript(script: String, resultCallback: ValueCallback<String>?)

    abstract fun loadGameFrame()

    abstract fun startGame()

    abstract fun isGameFrameAttached(): Boolean

    abstract fun loadAppAvatar(isTinyApp: Boolean, onGet: (Bitmap?) -> Unit)
}
