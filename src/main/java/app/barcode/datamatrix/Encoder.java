/*
 * Contract for one encoding step that reads input from, and writes codewords to, a shared
 * EncoderContext.
 */
package app.barcode.datamatrix;

public interface Encoder 
{
	void encode(EncoderContext encoderContext);
}
