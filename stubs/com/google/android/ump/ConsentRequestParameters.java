// Stand-in for Google User Messaging Platform (UMP consent): ConsentRequestParameters and its Builder.
package com.google.android.ump;

/**
 * Stores debug settings that nothing here reads, while UMP applies them to consent requests.
 */
public class ConsentRequestParameters {
    private final ConsentDebugSettings consentDebugSettings;

    ConsentRequestParameters(ConsentDebugSettings consentDebugSettings) {
        this.consentDebugSettings = consentDebugSettings;
    }

    public static class Builder {
        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(consentDebugSettings);
        }
    }
}
