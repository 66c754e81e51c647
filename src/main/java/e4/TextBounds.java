/*
 * An immutable pair of pixel sizes, rounded up by the code that measures them.
 */
package e4;

/**
 * The size in pixels of a text drawn with a paint (from {@link PathShapes#measureText}).
 */
public class TextBounds {

    public final int width;
    public final int height;

    public TextBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
