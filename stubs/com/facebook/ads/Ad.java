// Stand-in for Meta Audience Network (com.facebook.ads): Ad, the common type of its ads.
package com.facebook.ads;

public interface Ad {
}
