/*
 * Describes one fixed square symbol size with 10 error codewords. Blocks up to index 8 hold 156
 * codewords and later blocks hold 155.
 */
package app.barcode.datamatrix;

public final class SquareSymbolInfo extends SymbolInfo
{
	public SquareSymbolInfo()
	{
		super(false, 1558, 620, 22, 22, 36, -1, 62);
	}

	@Override
	public final int getCodewordsForBlock(int blockIndex) 
	{
		return blockIndex <= 8 ? 156 : 155;
	}

	@Override
	public final int getErrorCodewords()
	{
		return 10;
	}
}
