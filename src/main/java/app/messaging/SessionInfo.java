/*
 * Abstract view of a session: its creation and expiry times as longs, plus a label.
 */
package app.messaging;

public abstract class SessionInfo
{
	public abstract long getCreatedAt();

	public abstract long getExpiresAt();

	public abstract String getLabel();
}
