// Stands in for the transport runtime's dagger component under its R8 name
// (com.google.android.datatransport.runtime): the providers the app's initializer wires up.
package com.google.android.datatransport.runtime;

public final class j {
    public javax.inject.Provider a;
    public jmjou.e b;
    public javax.inject.Provider c;
    public com.airbnb.lottie.network.e d;
    public javax.inject.Provider e;
    public javax.inject.Provider f;
}
