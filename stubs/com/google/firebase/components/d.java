// Stands in for Firebase's ComponentContainer under its R8 name (com.google.firebase.components):
// a(Class) the instance, c/d a provider, e the set, f a provider of the set, g the instance by
// qualified name, h/i a deferred provider.
package com.google.firebase.components;

import java.util.Set;

public interface d {
    Object a(Class cls);

    com.google.firebase.inject.Provider c(t qualified);

    com.google.firebase.inject.Provider d(Class cls);

    Set e(t qualified);

    com.google.firebase.inject.Provider f(t qualified);

    Object g(t qualified);

    com.google.firebase.inject.b h(t qualified);

    com.google.firebase.inject.b i(Class cls);
}
