/*
 * Declares an abstract generic subclass of TypedBase that adds no members.
 */
package app.base;

import types.TypedBase;

public abstract class AbstractTypedBase<T> extends TypedBase<T> {}
