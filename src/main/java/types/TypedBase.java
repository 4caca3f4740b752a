package types;

/**
 * The base that app/base/AbstractTypedBase extends; the first commit holds no body for it and nothing else uses it.
 */
public abstract class TypedBase<T> {}
