// Stand-in for the sign-in service's callbacks.
package na;

public interface e_2 {
}
