/*
 * Supplies the OkHttpClient for CashReportService's lazy field: INSTANCE is the zero-argument
 * function that lazy calls once, building a client that stops connecting after 5 seconds and waits
 * at most 10 seconds per read.
 */
package app.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class ClientFactory extends Lambda implements Function0 {
   public static final ClientFactory INSTANCE = new ClientFactory(0);

   @Override
   public final Object invoke() {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();

      TimeUnit unit = TimeUnit.SECONDS;

      Intrinsics.checkNotNullParameter(unit, "unit");
      builder.connectTimeout(5L, unit);
      builder.readTimeout(10L, unit);
      return new OkHttpClient(builder);
   }

   public ClientFactory(int arity) {
      super(arity);
   }
}
