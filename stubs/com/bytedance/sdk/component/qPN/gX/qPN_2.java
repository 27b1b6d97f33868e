// Stand-in for Pangle's bundled HTTP client (com.bytedance.sdk.component, minified names): qPN_2 is
// a call.
package com.bytedance.sdk.component.qPN.gX;

public interface qPN_2 {
}
