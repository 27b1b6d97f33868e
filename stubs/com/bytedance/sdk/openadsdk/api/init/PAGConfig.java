// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGConfig and its Builder.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    final String appId;
    final boolean debugLog;
    final boolean supportMultiProcess;

    PAGConfig(String appId, boolean debugLog, boolean supportMultiProcess) {
        this.appId = appId;
        this.debugLog = debugLog;
        this.supportMultiProcess = supportMultiProcess;
    }

    public static class Builder {
        private String appId;
        private boolean debugLog;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId, debugLog, supportMultiProcess);
        }
    }
}
