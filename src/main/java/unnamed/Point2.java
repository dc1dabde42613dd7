package unnamed;

/**
 * 一个点
 */
public class Point2 {

    public final float x, y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Euclidean distance; (0,0) to (3,4) gives 5.
     */
    public static float distance(Point2 a, Point2 b) {
        return (float) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    }

    /**
     * Orders three {@link Point2} so that the point opposite the longest side is in the middle;
     * the other two are swapped when their orientation around it is negative.
     */
    public static void orderTriangle(Point2[] points) {
        // Get the lengths of the sides.
        float side1 = Point2.distance(points[0], points[1]);
        // side2 joins points 1 and 2, so point 0 is opposite it; on equal lengths the earlier
        // branch wins.
        float side2 = Point2.distance(points[1], points[2]);
        float side3 = Point2.distance(points[0], points[2]);
        Point2 corner;
        Point2 pointOpposite1;
        Point2 pointOpposite2;
        if (side2 >= side1 && side2 >= side3) {
            corner = points[0];
            pointOpposite1 = points[1];
            pointOpposite2 = points[2];
        } else if (side3 >= side2 && side3 >= side1) {
            corner = points[1];
            pointOpposite1 = points[0];
            pointOpposite2 = points[2];
        } else {
            corner = points[2];
            pointOpposite1 = points[0];
            pointOpposite2 = points[1];
        }
        float cornerX = corner.x;
        float cornerY = corner.y;

        // Sign of the cross product from the corner; corner (0,0), p1 (1,0), p2 (0,1) gives 0*0 -
        // 1*1 = -1, so those two swap.
        float orientation =
                (pointOpposite1.y - cornerY) * (pointOpposite2.x - cornerX)
                        - (pointOpposite1.x - cornerX) * (pointOpposite2.y - cornerY);

        // Zero orientation, collinear points, keeps the current order.
        if (orientation < 0) {
            // Swap the opposite points if the orientation is negative.
            Point2 temp = pointOpposite1;
            pointOpposite1 = pointOpposite2;
            pointOpposite2 = temp;
        }

        // Rewrites the first three array slots in place; the array needs at least three elements.
        points[0] = pointOpposite1;
        points[1] = corner;
        points[2] = pointOpposite2;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Point2) {
            Point2 p = (Point2) o;
            return p.x == x && p.y == y;
        } else return false;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        return result;
    }

    @Override
    public final String toString() {
        return "(" + x + "," + y + ")";
    }
}
