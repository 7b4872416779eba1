/*
 * Runs as a coroutine body that looks up a server address for a code. The code goes into a URL
 * template, the request runs blocking on the service's shared client, and a 200 body that begins
 * with http is returned as a string. create and invoke make a fresh instance for each continuation
 * and run its invokeSuspend. Every other outcome returns null, and the response is closed on both
 * the normal and the exceptional path.
 */
package app.remote;

import okhttp3.Request;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;


import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServerUrlFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String code;
   public final CashReportService service;

   public ServerUrlFetcher(String code, CashReportService service, Continuation completion) {
      super(2, completion);
      this.code = code;
      this.service = service;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ServerUrlFetcher(this.code, this.service, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ServerUrlFetcher)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      kotlin.ResultKt.throwOnFailure(state);
      Object[] args = new Object[]{this.code};
      // The template comes from the app.remote.lookupUrl system property when set, else the
      // built-in default; code is inserted unencoded, and a template with a second %s throws
      // MissingFormatArgumentException.
      String url = String.format(System.getProperty("app.remote.lookupUrl", "https://www.vendor.example/GO/?C=%s&M=L"), Arrays.copyOf(args, args.length));

      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      Request request = requestBuilder.build();

       OkHttpClient client = (OkHttpClient) this.service.clientLazy.getValue();
       Response response = CashReportService.execute(client.newCall(request));
        String result = null;
        try {

        if (response.code() == 200) {
           ResponseBody body = response.body();
            if (body != null) {
               byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(body.byteStream());
               // The prefix check ignores case, so an HTTPS-prefixed body passes, while an error
               // text or a body with leading whitespace becomes null.
               result = new String(bytes, kotlin.text.Charsets.UTF_8);
               // Only a returned URL is accepted
               if (!kotlin.text.StringsKt.startsWith(result, "http", true)) {
                  result = null;
               }
            }
        }
        } catch (Throwable ex) {
           try {
              throw ex;
           } finally {
              kotlin.io.CloseableKt.closeFinally(response, ex);
           }

        }
        // Closes the response on the normal path; the catch branch closes it with the exception
        // attached.
        kotlin.io.CloseableKt.closeFinally(response, null);
        return result;
   }
}
