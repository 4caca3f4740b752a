/*
 * A chain node holding a value and a width, both stored as shorts, which write hands to out.b.
 */
package bitstream;

import app.bitarray.a_2;

public final class BitFieldNode extends EncodingNode {
  public final short value;
  public final short width;

  public BitFieldNode(EncodingNode parent, int value, int width) {
    super(parent);
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override
  public final String toString() {
    // Example: value 5 with width 4 gives 10101, shown as <0101>.
    return "<" +
      Integer.toBinaryString((1 << width) | (value & ((1 << width) - 1))).substring(1) +
      ">";
  }

  @Override
  public final void write(a_2 out, byte[] src) {
    out.b(value, width);
  }
}
