// Stand-in for Firebase components (com.google.firebase:firebase-components): supplies a value.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
