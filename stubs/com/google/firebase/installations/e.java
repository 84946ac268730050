// Stands in for Firebase's FirebaseInstallationsApi under its R8 name (com.google.firebase.installations):
// c() the installation id, d() its auth token.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

public interface e {
    Task c();

    Task d();
}
