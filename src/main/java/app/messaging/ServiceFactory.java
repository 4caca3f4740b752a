/*
 * Provider whose get builds a new MessagingHelper on every call. Holder creates one shared factory
 * the first time it is used.
 */
package app.messaging;

import com.google.firebase.inappmessaging.dagger.internal.b_2;

public final class ServiceFactory implements b_2
{
	public static final class Holder
	{
		public static final ServiceFactory instance = new ServiceFactory();
	}

	@Override
	public final Object get()
	{
		return new MessagingHelper();
	}
}
