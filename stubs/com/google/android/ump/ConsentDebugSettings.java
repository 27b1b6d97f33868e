// Stand-in for Google User Messaging Platform (UMP consent): ConsentDebugSettings (the tree passes
// null).
package com.google.android.ump;

public class ConsentDebugSettings {
    ConsentDebugSettings() {
    }
}
