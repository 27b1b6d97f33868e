// Stand-in for Firebase Installations' exception (com.google.firebase:firebase-installations).
package com.google.firebase.installations;

public class FirebaseInstallationsException extends Exception {
}
