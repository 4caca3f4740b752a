/*
 * Immutable pair of a ResponseEntry and a label string.
 */
package app.messaging;

public final class ResponseWrapper 
{
	public final ResponseEntry entry;
	public final String label;
	
	public ResponseWrapper(ResponseEntry responseEntry, String label) 
	{
		this.entry = responseEntry;
		this.label = label;
	}
}
