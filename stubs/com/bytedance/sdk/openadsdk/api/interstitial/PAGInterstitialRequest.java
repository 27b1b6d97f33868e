// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGInterstitialRequest.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
