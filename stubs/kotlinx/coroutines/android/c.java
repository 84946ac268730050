// SHELL
package kotlinx.coroutines.android;

public class c {
}
