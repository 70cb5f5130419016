// Stand-in for the carrier one-key login SDK's listener for results that reach the auth page
// (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
