// Stands in for Firebase's ComponentFactory under its R8 name (com.google.firebase.components):
// builds a component's instance from the container it may ask for its dependencies.
package com.google.firebase.components;

public interface f {
    Object g(com.norvalia.AsyncLib.KycDocumentHandler container);
}
