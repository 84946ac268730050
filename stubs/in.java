// SHELL
package ;

public class in {
}
