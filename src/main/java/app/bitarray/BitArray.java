package app.bitarray;

import java.util.Arrays;

/***
Represent an array of bits. The bits are internally packed into 32-bit ints. Constructs a bit array of 0 initial size.***/
public final class BitArray implements Cloneable{
	/**
	 * Bit i lives in words[i / 32] at position i % 32; size counts the bits in use and can be less
	 * than words.length * 32.
	 */
	public int[] words;
	public int size;
	public BitArray() {
		size = 0;
		words =new int[1];
	}
	// Constructs a bit array based on the given array of words, with the given bit size.
	public BitArray(int[] words, int size) {
		this.words=words;
		this.size=size;
	}

	/**
True if both bit arrays have the same size and the same backing words, false otherwise*/
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BitArray))
			return false;
		BitArray other = (BitArray)obj;
		return size == other.size && Arrays.equals(words, other.words);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return new BitArray(words.clone(), size);
	}

	public boolean getBit(int index) {
		// There is no check against size, so an index past the words throws. Example: index 37
		// reads word 1, bit 5.
		return (words[index / 32] & (1 << (index & 0x1F))) != 0;
	}

	@Override
	public int hashCode(){	return 31 * size +
				Arrays.hashCode(words);
}

	/**
Returns a human-readable string representation of this bit array.
Each bit is represented as an 'X' if set, or '.' if unset. Additionally, for convenience, a space is inserted before every group of 8 bits.
*/
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(size + size / 8 + 1);
		for (int i = 0; i < size; i++) {
			// A space goes before bits 0, 8, 16 and so on, so any non-empty output starts with a
			// space.
			if ((i & 0x07) == 0)
				sb.append(' ');
			sb.append(getBit(i) ? 'X' : '.');
		}
		return sb.toString();
	}

	/**
Appends the specified bit to this bit array. The bit is appended at the end, at index size (which is incremented by 1).
True to append a 1, or false to append a 0
*/
	public void appendBit(boolean bit) {
		ensureCapacity(size + 1);
		if (bit)
			words[size / 32] |= 1 << (size & 31);
		size++;
	}


	public void appendBits(int val, int len) {
		if (len < 0 || len > 32)
			throw new IllegalArgumentException("Num bits must be between 0 and 32");
		ensureCapacity(size + len);
		while (len > 0) {
			// The highest of the len low bits is appended first: val 5 with len 3 appends 1, 0, 1.
			appendBit(((val >> (len - 1)) & 1) != 0);
			len--;
		}
	}

	public void ensureCapacity(int size) {
		if (size > words.length * 32)
			words = Arrays.copyOf(words, (size + 31) / 32);
	}

}
