/*
 * Holds an image in one of two modes, fixed by the constructor used. Mode 1 wraps a BinaryImage
 * and searches outward from a small square for a dark region; detectCorners returns four corner
 * points, reading pixels through hasBlackRun and findBlackPointOnLine. Mode 0 wraps a luminance
 * byte array with a crop rectangle, which getCroppedData, getRow and toString copy or render. In
 * mode 1 dataWidth and dataHeight hold the low and high bounds checked against height, and top and
 * left hold those checked against width. Each method casts data to the type its mode needs.
 */
package unnamed;

public final class CroppedBinaryImage {
  /**
   * Either a BinaryImage in mode 1 or a byte array in mode 0; methods cast it without checking, so
   * a method of the other mode fails with ClassCastException.
   */
  public final Cloneable data;
  public final int width;
  public final int height;
  public final int dataWidth;
  public final int dataHeight;
  public final int left;
  public final int top;

  // mode 0: cropped luminance data, mode 1: rectangle detection on a binary image
  public int mode;

  // rectangle detection around the image centre
  public CroppedBinaryImage(BinaryImage image) throws NotFoundException {
    // The centre row count goes in as width and the centre column count as height, so with a 100
    // by 80 image and size 10, dataWidth is 35, dataHeight 45, top 45 and left 55.
    this(image, 10, image.height / 2, image.width / 2);
  }

  public CroppedBinaryImage(BinaryImage image, int size, int width, int height) throws NotFoundException {
    mode = 1;
    data = image;
    this.width = image.width;
    this.height = image.height;
    int halfSize = size / 2;
    dataWidth = width - halfSize;
    dataHeight = width + halfSize;
    top = height - halfSize;
    left = height + halfSize;

    // The start square must lie fully inside the image, or no search is attempted.
    if (top < 0 || dataWidth < 0 || left >= this.width || dataHeight >= this.height) {
      throw NotFoundException.INSTANCE;
    }
  }

  public CroppedBinaryImage(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height) {
    mode = 0;
    // width + left must not exceed dataWidth, and height + top must not exceed dataHeight;
    // otherwise a warning is logged and throw null raises a NullPointerException.
    if (width + left > dataWidth || height + top > dataHeight) {
      Logger.warn("Crop rectangle does not fit within image data.");
      throw null;
    }
    this.data = data;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
  }

  /**
   * Reports whether any pixel in the inclusive range b to b1 is set; with horizontal true the
   * range supplies the first argument of get and i the second, otherwise the reverse. An empty
   * range, b greater than b1, returns false.
   */
  public boolean hasBlackRun(int b, int b1, int i, boolean horizontal) {
    BinaryImage image = (BinaryImage) this.data;
    if (horizontal) {
      for (int y = b; y <= b1; y++) {
        if (image.get(y, i)) {
          return true;
        }
      }
      return false;
    }

    for (int x = b; x <= b1; x++) {
      if (image.get(i, x)) {
        return true;
      }
    }
    return false;
  }


  /**
   * Each pass pushes dataHeight and left up and dataWidth and top down. A side first moves through
   * white until it meets a set pixel, then keeps moving while its edge line still has one, and
   * stops at the first clear line after that. Passes repeat while any side moved over a set pixel,
   * so the final box is bounded by clear lines on all four sides.
   */
  public Point2[] detectCorners() throws NotFoundException {
    int dataWidth = this.dataWidth;
    int dataHeight = this.dataHeight;

    int left = this.left;
    int top = this.top;
    boolean found;
    boolean queue = true;
    boolean missing = false;
    boolean found3 = false;
    boolean missing2 = false;
    boolean foundOnTop = false;
    boolean foundOnBorder = false;
    while (queue) {
      found = false;
      boolean b4 = true;
      // missing, found3, missing2 and foundOnTop stay set across passes, so after a side's first
      // contact it stops at the first clear line instead of crossing more white.
      while ((b4 || !missing) && dataHeight < this.height) {
        if (b4 = this.hasBlackRun(top, left, dataHeight, false)) {
          missing = true;
          found = true;
          dataHeight++;
        } else if (!missing) {
          ++dataHeight;
        }
      }
      // Reaching an image edge ends the search with queue still true, which makes the method throw
      // below.
      if (dataHeight >= this.height) {
        break;
      }
      boolean b5 = true;
      while ((b5 || !found3) && left < this.width) {
        if (b5 = this.hasBlackRun(dataWidth, dataHeight, left, true)) {
          found = true;
          found3 = true;
          ++left;
        } else if (!found3) {
          ++left;
        }
      }
      if (left >= this.width) {
        break;
      }
      boolean b6 = true;
      while ((b6 || !missing2) && dataWidth >= 0) {
        if (b6 = this.hasBlackRun(top, left, dataWidth, false)) {
          found = true;
          missing2 = true;
          --dataWidth;
        } else if (!missing2) {
          --dataWidth;
        }
      }
      if (dataWidth < 0) {
        break;
      }
      boolean b7 = true;
      while ((b7 || !foundOnTop) && top >= 0) {
        if (b7 = this.hasBlackRun(dataWidth, dataHeight, top, true)) {
          found = true;
          foundOnTop = true;
          --top;
        } else if (!foundOnTop) {
          --top;
        }
      }
      if (top < 0) {
        break;
      }
      if (found) {
        queue = true;
        foundOnBorder = true;
      } else {
        queue = false;
      }
    }

    // queue is still set when a border ran past the image
    if (queue || !foundOnBorder) {
      throw NotFoundException.INSTANCE;
    }
    // The extent between dataWidth and dataHeight limits how far each corner search may cut
    // inward.
    int val = dataHeight - dataWidth;
    Point2 dataPosition, dataPosition1, dataPosition2, dataPosition4 = null;

    // For n = 1, 2 and so on, a short diagonal across the corner at dataWidth and left is sampled,
    // moving inward by one each time, until it hits a set pixel; the next three loops do the same
    // at the other corners.
    for (int n4 = 1; dataPosition4 == null && n4 < val; ++n4) {
      dataPosition4 = this.findBlackPointOnLine(dataWidth, left - n4, dataWidth + n4, left);
    }

    if (dataPosition4 == null) {
      throw NotFoundException.INSTANCE;
    }

    dataPosition1 = null;
    for (int n5 = 1; dataPosition1 == null && n5 < val; ++n5) {
      dataPosition1 = this.findBlackPointOnLine(dataWidth, top + n5, dataWidth + n5, top);
    }

    if (dataPosition1 == null) {
      throw NotFoundException.INSTANCE;
    }
    dataPosition = null;
    for (int n6 = 1; dataPosition == null && n6 < val; ++n6) {
      dataPosition = this.findBlackPointOnLine(dataHeight, top + n6, dataHeight - n6, top);
    }
    if (dataPosition == null) {
      throw NotFoundException.INSTANCE;
    }
    dataPosition2 = null;
    for (int n7 = 1; dataPosition2 == null && n7 < val; ++n7) {
      dataPosition2 = this.findBlackPointOnLine(dataHeight, left - n7, dataHeight - n7, left);
    }
    if (dataPosition2 == null) {
      throw NotFoundException.INSTANCE;
    }
    float x = dataPosition2.x;
    float y = dataPosition2.y;
    float x3 = dataPosition4.x;
    float y3 = dataPosition4.y;
    float x5 = dataPosition.x;
    float y5 = dataPosition.y;
    float x7 = dataPosition1.x;
    float y7 = dataPosition1.y;
    // The corner order and the one-unit offsets applied to each point depend on whether
    // dataPosition2's x is below half the height.
    if (x < this.height / 2.0f) {
      Point2 point = new Point2(x7 - 1.0f, y7 + 1.0f);
      Point2 point2 = new Point2(x3 + 1.0f, y3 + 1.0f);
      Point2 point3 = new Point2(x5 - 1.0f, y5 - 1.0f);
      Point2 point4 = new Point2(x + 1.0f, y - 1.0f);
      return new Point2[] { point, point2, point3, point4 };
    }
    Point2 point5 = new Point2(x7 + 1.0f, y7 + 1.0f);
    Point2 point6 = new Point2(x3 + 1.0f, y3 - 1.0f);
    Point2 point7 = new Point2(x5 - 1.0f, y5 + 1.0f);
    Point2 point8 = new Point2(x - 1.0f, y - 1.0f);
    return new Point2[] { point5, point6, point7, point8 };
  }

  /**
   * Samples round(distance) evenly spaced points from the start toward the end, end excluded, and
   * returns the first set pixel; from (10, 20) to (13, 24) the distance is 5, so five points are
   * tested with steps of 0.6 and 0.8. When the rounded distance is 0 the loop doesn't run and null
   * is returned.
   */
  public Point2 findBlackPointOnLine(float startX, float startY, float endX, float endY) {
    float deltaX = startX - endX;
    float deltaY = startY - endY;
    float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    int round = MathUtils.round(distance);
    float r4 = (endX - startX) / round;
    float r5 = (endY - startY) / round;
    for (int i = 0; i < round; i++) {
      int x = MathUtils.round(i * r4 + startX);
      int y = MathUtils.round(i * r5 + startY);
      if (((BinaryImage) this.data).get(x, y)) {
        return new Point2(x, y);
      }
    }
    return null;
  }

  public byte[] getCroppedData() {
    byte[] data = (byte[]) this.data;
    int thisleft = this.width;
    // When the crop covers all the data the backing array itself is returned, not a copy, so
    // writes to it change this object's data.
    if (thisleft == dataWidth && height == dataHeight) {
      return data;
    }
    byte[] rowresult = new byte[thisleft * height];
    int offset = top * dataWidth + left;
    // Full-width rows are contiguous, so one copy from the first cropped row suffices; the
    // constructor's fit check forces left to 0 in this case.
    if (thisleft == dataWidth) {
      System.arraycopy(data, offset, rowresult, 0, rowresult.length);
      return rowresult;
    }
    // Otherwise rows are copied one by one: with dataWidth 8, left 2, top 1, width 4 and height 3,
    // source offsets 10, 18 and 26 go to 0, 4 and 8.
    for (int i = 0; i < height; i++, offset += dataWidth) {
      System.arraycopy(data, offset, rowresult, i * width, width);
    }
    return rowresult;
  }

  /**
   * y counts from the crop's top; out of range logs a warning and returns null. The passed array
   * is reused when long enough, else a new one is made, so callers must use the return value.
   */
  public byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= height) {
      Logger.warn("Requested row is outside the image: " + y);
      return null;
    }
    int thisleft = width;
    if (row == null || row.length < thisleft) {
      row = new byte[thisleft];
    }
    int offset = (y + top) * dataWidth + left;
    System.arraycopy((byte[]) data, offset, row, 0, thisleft);
    return row;
  }

  @Override
  public String toString() {
    switch (mode) {
      case 0:
        byte[] row = new byte[width];
        StringBuilder result = new StringBuilder(height * (width + 1));
        for (int y = 0; y < height; y++) {
          row = getRow(y, row);
          for (int x = 0; x < width; x++) {
            // Masking makes the byte unsigned, 0 to 255, and darker values get denser characters,
            // so 100 becomes '+' and 200 a space.
            int pixel = row[x] & 0xff;
            char c = pixel < 64 ? '#' : pixel < 128 ? '+' : pixel < 192 ? '.' : ' ';
            result.append(c);
          }
          result.append('\n');
        }
        return result.toString();
      default:
        return super.toString();
    }
  }
}
