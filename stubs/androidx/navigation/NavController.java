// SHELL
package androidx.navigation;

public class NavController {
}
