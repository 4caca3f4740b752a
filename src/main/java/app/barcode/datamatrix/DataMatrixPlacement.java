/*
 * Lays codeword bits into a Data Matrix module grid. placeModule spreads the eight bits of one
 * text character over a fixed eight-cell shape ending at (row, col), and placeBit wraps
 * coordinates that fall off the top or left edge before storing 0 or 1.
 */
package app.barcode.datamatrix;

import java.util.Arrays;

public final class DataMatrixPlacement 
{
	public final byte[] bits;
    public final int height;
    public final CharSequence text;
    public final int width;

	public DataMatrixPlacement(String text, int width, int height) 
	{
		this.text = text;
		this.width = width;
		this.height = height;
		this.bits = new byte[width * height];
		// -1 marks cells that no codeword has written yet.
		Arrays.fill(this.bits, (byte) -1);
	}

	public final void placeBit(int row, int col, int index, int bit) 
	{
        if (row < 0) 
		{
			row += this.height;
			col += 4 - ((this.height + 4) % 8);
		}
		if (col < 0) 
		{
			col += this.width;
			row += 4 - ((this.width + 4) % 8);
		}
		// Bit 1 tests mask 1<<7 and bit 8 tests 1<<0, so bit 1 is the character's most significant
		// bit.
		this.bits[(row * this.width) + col] = (byte) ((this.text.charAt(index) & (1 << (8 - bit))) == 0 ? 0 : 1);
	}

	public final void placeModule(int row, int col, int index) 
	{
		placeBit(row - 2, col - 2, index, 1);
		placeBit(row - 2, col - 1, index, 2);
		placeBit(row - 1, col - 2, index, 3);
		placeBit(row - 1, col - 1, index, 4);
		placeBit(row - 1, col, index, 5);
		placeBit(row, col - 2, index, 6);
		placeBit(row, col - 1, index, 7);
		placeBit(row, col, index, 8);
	}
}
