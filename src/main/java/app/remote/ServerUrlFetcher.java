package app.remote;

import B1.f_2;

import O4.v_2;

import Y4.q_2;
import Y4.t_2;
import Y4.u_2;

import f1.h_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServerUrlFetcher extends SuspendLambda implements Function2 {
   public final String code;
   public final CashReportService service;

   public ServerUrlFetcher(String code, CashReportService service, Continuation completion) {
      this.code = code;
      this.service = service;
      super(2, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ServerUrlFetcher(this.code, this.service, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ServerUrlFetcher)this.create((v_2) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      D2.b_2.H(state);
      Object[] args = new Object[]{this.code};
      String url = String.format("https://www.vendor.example/GO/?C=%s&M=L", Arrays.copyOf(args, args.length));

      h_2 requestBuilder = new h_2(9);
      requestBuilder.S(url);
      f_2 request = requestBuilder.e();

       q_2 client = (q_2) this.service.clientLazy.getValue();
       t_2 response = new c5.f_2(client, request).c();
        String result = null;
        try {

        if (response.r == 200) {
           u_2 body = response.u;
            if (body != null) {
               byte[] bytes = D2.b_2.B(body.b().r());
               result = new String(bytes, M4.a_2.b);
               // Only a returned URL is accepted
               if (!M4.f_2.W(result, "http", true)) {
                  result = null;
               }
            }
        }
        } catch (Throwable ex) {
           try {
              throw ex;
           } finally {
              F2.h_2.j(response, ex);
           }

        }
        F2.h_2.j(response, null);
        return result;
   }
}
