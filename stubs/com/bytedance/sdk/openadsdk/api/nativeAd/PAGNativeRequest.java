// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGNativeRequest.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
