// Stand-in for the mini-program runtime's shared Gson (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

private val gson = Gson()

fun getGSon(): Gson = gson
