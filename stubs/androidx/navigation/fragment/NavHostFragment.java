// SHELL
package androidx.navigation.fragment;

public class NavHostFragment {
}
