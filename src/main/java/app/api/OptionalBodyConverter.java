/*
 * Retrofit response-body converter that wraps whichever converter comes after the given factory,
 * and stops empty bodies before they reach it.
 */
package app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Returns null for an empty response body instead of handing it to the next converter.
public final class OptionalBodyConverter implements Converter {
    public final Converter<ResponseBody, Object> delegate;

    public OptionalBodyConverter(Retrofit retrofit, ApiClient2.ResponseConverterFactory factory, Type type, Annotation[] methodAnnotations) {
        factory.getClass();
        // nextResponseBodyConverter looks only at factories after this one, so the delegate is the
        // next factory able to handle the type.
        this.delegate = retrofit.nextResponseBodyConverter(factory, type, methodAnnotations);
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(responseBody, "value");
        // OkHttp reports -1 when the length is unknown, so chunked or unsized bodies still go to
        // the delegate; only a declared length of zero gives null.
        if (responseBody.contentLength() == 0) {
            return null;
        }
        return this.delegate.convert(responseBody);
    }
}
