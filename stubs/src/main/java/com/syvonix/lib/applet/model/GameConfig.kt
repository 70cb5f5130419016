// Stand-in for the mini-program runtime's game settings (com.syvonix.lib.applet, not available): game.json.
package com.syvonix.lib.applet.model

class GameConfig(val deviceOrientation: String? = null)
