/*
 * An immutable step in building a chain of EncodingNodes. Node is the newest node, mode is the
 * current mode, bytes is a pending byte run not yet turned into a node, and bits is the total
 * width so far. Every method returns a new state and leaves this one unchanged.
 */
package bitstream;

import bitstream.c_2;

public final class EncoderState {
  public static final EncoderState INITIAL = new EncoderState(EncodingNode.EMPTY, 0, 0, 0);

  public final EncodingNode node;
  public final int mode;
  public final int bytes;
  public final int bits;

  public EncoderState(EncodingNode node, int mode, int bytes, int bits) {
    this.node = node;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
  }

  public final EncoderState advance(int byteIndex) {
    EncodingNode node = this.node;
    var i = mode;
    var bits = this.bits;

    if (mode == 2 || mode == 4) {
      var data = c_2.c[mode][0];

      i = 0;
      bits += data >> 16;
      node = new BitFieldNode(node, data & 0xffff, data >> 16);
    }

    var bytes = this.bytes;
    // These steps match ByteRangeNode's headers: 62 bytes cost 62 * 8 + 20 = 516, and the 63rd
    // adds 9, giving 63 * 8 + 21.
    bits += bytes == 31 || bytes == 0 ? 18 : bytes == 62 ? 9 : 8;
    bytes++;

    var advanced = new EncoderState(node, i, bytes, bits);
    // A run that reaches 2078 bytes is closed at once; flushRun takes the index after its last
    // byte.
    return bytes == 2078 ? advanced.flushRun(byteIndex + 1) : advanced;
  }

  public final EncoderState flushRun(int i) {
    if (bytes == 0) {
      return this;
    }

    return new EncoderState(

      new ByteRangeNode(node, i - bytes, bytes), mode, 0, bits
    );
  }

  public final boolean canFollow(EncoderState followedBy) {
    // The extra 10, the two 5-wide headers of a new run, is added when followedBy has a pending
    // run and this one has none or a longer one.
    return bits + (c_2.c[mode][followedBy.mode] >> 16) +
      (followedBy.bytes > 0 && (bytes == 0 || bytes > followedBy.bytes) ? 10 : 0) <= followedBy.bits;
  }

  public final EncoderState addSymbol(int targetMode, int value) {
    var node = this.node;
    var bits = this.bits;
    if (targetMode != mode) {
      var data = c_2.c[mode][targetMode];

      bits += data >> 16;
      node = new BitFieldNode(node, data & 0xffff, data >> 16);
    }

    var width = targetMode == 2 ? 4 : 5;

    node = new BitFieldNode(node, value, width);

    // bytes drops to 0 without creating a node, so a pending run must go through flushRun before
    // this call.
    return new EncoderState(node, targetMode, 0, bits + width);
  }

  public final EncoderState addDistance(int targetMode, int value) {
    var width = mode == 2 ? 4 : 5;
    var node = new BitFieldNode(this.node, c_2.e[mode][targetMode], width);

    node = new BitFieldNode(node, value, 5);

    return new EncoderState(node, mode, 0, bits + width + 5);
  }

  @Override public final String toString() {
    return String.format("%s bits=%d bytes=%d", c_2.b[mode], bits, bytes);
  }
}
