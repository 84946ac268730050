// Stands in for ML Kit's thread pool under its R8 name (com.google.mlkit.common.sdkinternal): the
// component an executor selector is given a provider of.
package com.google.mlkit.common.sdkinternal;

public final class i {
}
