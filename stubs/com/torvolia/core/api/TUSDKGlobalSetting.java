// Stand-in for the torvolia mediation SDK (com.torvolia.core.api): TUSDKGlobalSetting. The content
// review has no review rules here, so every candidate passes, in the order given.
package com.torvolia.core.api;

import java.util.ArrayList;
import java.util.List;

public final class TUSDKGlobalSetting {
    private TUSDKGlobalSetting() {
    }

    public static ReviewResult customContentResultReviewByInfos(List<TUCustomContentInfo> infos) {
        return new ReviewResult(new ArrayList<>(infos));
    }

    public static final class ReviewResult {
        private final List<TUCustomContentInfo> customContentInfoList;

        ReviewResult(List<TUCustomContentInfo> customContentInfoList) {
            this.customContentInfoList = customContentInfoList;
        }

        public List<TUCustomContentInfo> getCustomContentInfoList() {
            return customContentInfoList;
        }
    }
}
