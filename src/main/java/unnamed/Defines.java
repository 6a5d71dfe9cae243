/*
 * Fixed screen size in pixels; the tests size their paint image by it.
 */
package unnamed;

public class Defines {
    public static final int WIDTH = 176;
    public static final int HEIGHT = 220;
}
