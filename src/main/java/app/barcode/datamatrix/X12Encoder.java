/*
 * Encodes runs of characters in this encoder's mode. Each char is mapped to a small value in a
 * buffer, and every third value triggers p_2.i on the context and buffer. A look-ahead after each
 * group decides whether to stay in this mode. h then moves position back over unflushed chars and
 * may write char 254 as a codeword.
 */
package app.barcode.datamatrix;

import com.bumptech.glide.load.engine.p_2;

import app.util.ComparatorUtils;

public final class X12Encoder extends p_2
{
	public X12Encoder()
	{
		super(11);
	}

	@Override
	public final void c(EncoderContext context) 
	{
		StringBuilder buffer = new StringBuilder();
		while (context.hasMoreCharacters()) 
		{
			char currentChar = context.currentChar();
			context.position++;

			d(currentChar, buffer);

			if (buffer.length() % 3 == 0) 
			{
				p_2.i(context, buffer);
				// Looks ahead from the new position. Any result other than 3, the value f()
				// returns, sets encodingMode to 0 and stops the loop.
				int mode = ComparatorUtils.lookAhead(context.message, context.position, 3);
				if (mode != 3) 
				{
					context.encodingMode = 0;
					break;
				}
			}
		}
		h(context, buffer);
	}

	@Override
	public final int d(char c, StringBuilder stringBuilder) 
	{
		// Values: CR 0, '*' 1, '>' 2, space 3, digits 4–13, A–Z 14–39. For example, 'C' gives 2 +
		// 14 = 16.
		if (c == '\r')
			stringBuilder.append((char) 0);
		else if (c == '*')
			stringBuilder.append((char) 1);
		else if (c == '>')
			stringBuilder.append((char) 2);
		else if (c == ' ')
			stringBuilder.append((char) 3);
		else if (c >= '0' && c <= '9')
			stringBuilder.append((char) ((c - '0') + 4));
		else if (c < 'A' || c > 'Z')
		{
			ComparatorUtils.throwUnsupported(c);
			throw null;
		}
		else
			stringBuilder.append((char) ((c - 'A') + 14));
		return 1;
	}

	@Override
	public final void h(EncoderContext context, StringBuilder codewordsSB) 
	{
		context.updateSymbolInfo(context.getCodewordCount());
		int dataCapacity = context.currentSymbol.dataCapacity - context.getCodewordCount();
		int length = codewordsSB.length();
		// Position moves back by the number of chars still in the buffer, so those chars count as
		// unread again.
		context.position -= length;

		// The codeword is skipped only when the remaining chars and the free capacity are equal
		// and at most 1, for example both 1.
		if (context.message.length() - context.padding - context.position > 1 || dataCapacity > 1
				|| context.message.length() - context.padding - context.position != dataCapacity)
			context.writeCodeword('þ');

		// Sets mode 0 only when no mode was chosen earlier.
		if (context.encodingMode < 0)
			context.encodingMode = 0;
	}

	@Override
	public final int f() 
	{
		return 3;
	}
}
