/*
 * Base of a backward-linked chain: each node keeps its predecessor, and EMPTY, a zero-width node
 * with no parent, is the root.
 */
package bitstream;

import app.bitarray.a_2;

public abstract class EncodingNode {
  public static final BitFieldNode EMPTY = new BitFieldNode(null, 0, 0);

  public final EncodingNode parent;

  public EncodingNode(EncodingNode parent) {
    this.parent = parent;
  }

  public abstract void write(a_2 out, byte[] src);
}
