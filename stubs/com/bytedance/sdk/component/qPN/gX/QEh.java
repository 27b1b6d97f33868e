// Stand-in for Pangle's bundled HTTP client (com.bytedance.sdk.component, minified names): QEh is the
// callback of a call, told of its failure or of its response.
package com.bytedance.sdk.component.qPN.gX;

import java.io.IOException;

public interface QEh {
    void gX(qPN_2 call, IOException e);

    void gX(qPN_2 call, Ny response);
}
