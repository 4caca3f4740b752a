/*
 * Records a run of length bytes of src from start; write passes each byte with width 8 to out.b,
 * preceded by length headers.
 */
package bitstream;

import app.bitarray.a_2;

public final class ByteRangeNode extends EncodingNode {
  public final short start;
  public final short length;

  public ByteRangeNode(EncodingNode parent, int start, int length) {
    super(parent);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void write(a_2 out, byte[] src) {
    for (int i = 0; i < length; i++) {
      // length header before the first byte, and again at byte 31 for runs of up to 62 bytes
      if (i == 0 || i == 31 && length <= 62) {
        out.b(31, 5);
        // Over 62 bytes a single 16-wide header holds length minus 31, so a run of 100 gives 69; a
        // run of 40 gets 31 first, then 9 at byte 31.
        if (length > 62) {
          out.b(length - 31, 16);
        } else if (i == 0) {
          out.b(Math.min(length, 31), 5);
        } else {
          out.b(length - 31, 5);
        }
      }

      out.b(src[start + i], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + start + "::" + (start + length - 1) + ">";
  }
}
