// Stands in for Firebase's FirebaseInstallations under its R8 name (com.google.firebase.installations):
// hands on to the real Firebase Installations of the default app.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class d implements e {
    public final FirebaseInstallations a;

    public d(FirebaseInstallations installations) {
        this.a = installations;
    }

    @Override
    public Task c() {
        return a.getId();
    }

    @Override
    public Task d() {
        return a.getToken(false).continueWith(new Continuation() {
            @Override
            public Object then(Task task) {
                return new com.google.firebase.installations.a(((InstallationTokenResult) task.getResult()).getToken());
            }
        });
    }
}
