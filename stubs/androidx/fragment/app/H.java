// Stands in for the start-up/dependency exception that R8 merged under this name (Fabric, Firebase components).
package androidx.fragment.app;

public class H extends RuntimeException {

    public H(String message) {
        super(message);
    }
}
