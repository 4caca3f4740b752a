/*
 * Two-part value key where primary may be null. secondary must be non-null, because equals and
 * hashCode call methods on it.
 */
package app.messaging;

public final class CacheKey
{
	public final String primary;
	public final String secondary;

	public CacheKey(String primary, String secondary)
	{
		this.primary = primary;
		this.secondary = secondary;
	}

	public final boolean equals(Object obj)
	{
		if (obj == this) return true;
		if (!(obj instanceof CacheKey)) return false;

		CacheKey cacheKey = (CacheKey) obj;
		// Comparing hash codes first rejects most unequal keys early. A null primary matches only
		// another null primary.
		return hashCode() == cacheKey.hashCode() &&
				((primary == null && cacheKey.primary == null) || (primary != null && primary.equals(cacheKey.primary))) &&
				secondary.equals(cacheKey.secondary);
	}

	public final int hashCode()
	{
		return secondary.hashCode() + (primary != null ? primary.hashCode() : 0);
	}
}
