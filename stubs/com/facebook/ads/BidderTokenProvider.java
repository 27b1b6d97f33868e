// Stand-in for Meta Audience Network (com.facebook.ads): BidderTokenProvider. There is no bidding
// here, so the token is empty.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    private BidderTokenProvider() {
    }

    public static String getBidderToken(Context context) {
        return "";
    }
}
