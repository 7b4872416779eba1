/*
 * Runs as a coroutine body that builds the report query URL from a base address, encoded
 * credentials and a log code. It then runs the request blocking on the service's shared HTTP
 * client and turns a 200 response body into a CashReport through CashReportService.parseReport.
 * create copies the captured values into a new instance bound to the given continuation, and
 * invoke runs that copy's invokeSuspend. Any other status, or a missing body, yields null.
 */
package app.remote;

import android.net.Uri;

import okhttp3.Request;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.model.CashReport;


import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CashReportFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String baseUrl;
  public final String user;
  public final String password;
  public final int logCode;
  public final CashReportService service;

  public CashReportFetcher(String baseUrl, String user, String password, int logCode, CashReportService service, Continuation completion) {
     super(2, completion);
     this.baseUrl = baseUrl;
     this.user = user;
     this.password = password;
     this.logCode = logCode;
     this.service = service;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return (Continuation)(new CashReportFetcher(this.baseUrl, this.user, this.password, this.logCode, this.service, completion));
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((CashReportFetcher)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     // Rethrows a failure handed in by the resumed continuation before any request is made.
     kotlin.ResultKt.throwOnFailure(result);
     String baseUrl = this.baseUrl;
     String user = this.user;
     String password = this.password;
     // The credentials are encoded, so characters that a query reserves reach the server as typed
     Object[] args = new Object[]{baseUrl, Uri.encode(user), Uri.encode(password), new Integer(this.logCode)};
     // The base URL is inserted unencoded and must carry its scheme and host; example: user "a b"
     // becomes U=a%20b, and a base ending in a slash yields a double slash before
     // Consulta_Sis.asp.
     String url = String.format("%s/Consulta_Sis.asp?U=%s&P=%s&Cod_UsoLogInic=%s&dados=CX", Arrays.copyOf(args, args.length));

     Request.Builder requestBuilder = new Request.Builder();
     requestBuilder.url(url);
     Request request = requestBuilder.build();

     CashReport report;
     OkHttpClient client = (OkHttpClient) this.service.clientLazy.getValue();
     Response response = CashReportService.execute(client.newCall(request));
     try {

        // Only status 200 is read; any other code leaves report null without touching the body.
        ResponseBody body = (response.code() == 200) ? response.body() : null;
        report = body != null ? CashReportService.parseReport(this.service, kotlin.io.ByteStreamsKt.readBytes(body.byteStream())) : null;

     } catch (Throwable ex) {
        try {
           throw ex;
        } finally {
           kotlin.io.CloseableKt.closeFinally(response, ex);
        }
     }
     // Closes the response on the normal path, while the catch branch closes it itself with the
     // exception attached before rethrowing.
     kotlin.io.CloseableKt.closeFinally(response, null);
     return report;
  }
}
