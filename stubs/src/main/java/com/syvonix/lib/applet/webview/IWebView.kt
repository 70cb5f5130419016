// Stand-in for the mini-program runtime's web view type (com.syvonix.lib.applet, not available): the web views that
// the runtime's clients are handed.
package com.syvonix.lib.applet.webview

interface IWebView
