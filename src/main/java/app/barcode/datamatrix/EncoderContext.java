/*
 * Holds the shared state of one encoding run: the message as ISO-8859-1 chars, the read position,
 * the trailing padding to skip, the codewords written so far, the chosen symbol and the encoding
 * mode.
 */
package app.barcode.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext 
{
	public barcode.SymbolShape minShape;
    public barcode.SymbolShape maxShape;
    public final StringBuilder codewords;
    public final String message;
    public int position;
    public int padding;
    public SymbolInfo currentSymbol;
    public int encodingMode;
    public SymbolShapeHint shapeHint;

    public EncoderContext(String msg) 
	{
		byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
		StringBuilder sb = new StringBuilder(bytes.length);
		for (byte b : bytes)
		{
			char c = (char) (b & 0xff);
			// getBytes turns unmappable chars into '?', so a '?' byte is accepted only when the
			// source char at the same index was a real '?'. This relies on one byte per char.
			if (c != '?' || msg.charAt(sb.length()) == '?')
				sb.append(c);
			else
				throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");

		}
		this.message = sb.toString();
		this.shapeHint = SymbolShapeHint.FORCE_NONE;
		this.codewords = new StringBuilder(msg.length());
		// -1 means no encoding mode has been chosen yet.
		this.encodingMode = -1;
	}

	public final boolean hasMoreCharacters() 
	{
		// The last padding characters of the message are never counted as remaining.
		return this.position < this.message.length() - this.padding;
	}

	public final void updateSymbolInfo(int dataCount) 
	{
		// A new symbol is looked up only when none is set or the data outgrows the current one, so
		// the symbol never shrinks.
		if (this.currentSymbol == null || dataCount > this.currentSymbol.dataCapacity)
			this.currentSymbol = SymbolInfo.lookup(dataCount, this.shapeHint, this.minShape, this.maxShape);
	}

	public final int getCodewordCount()
	{
		return this.codewords.length();
	}

	public final char currentChar() 
	{
		return message.charAt(position);
	}

	public final void writeCodeword(char c)
	{
		codewords.append(c);
	}
}
