/*
 * Stores a rectangle's four edges and works out its centre once, because every field is final.
 */
package geometry;

public final class Rect2 {

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public final double centerX;
    public final double centerY;


    /**
     * Arguments come as left, right, top, bottom. For example, Rect2(0, 10, 2, 6) gives centerX 5
     * and centerY 4.
     */
    public Rect2(double left,double right,double top,double bottom){
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centerX = (left + right) / 2;
        this.centerY = (top + bottom) / 2;
    }

}
